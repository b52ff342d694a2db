/*
 * Extends the thumbnail and checkbox binding with two text lines from the photo's Trip: the name,
 * and a description of type, difficulty, length, distance and rating.
 */
package app.gallery2;

import android.view.View;
import android.widget.TextView;

import app.tasks2.Trip;

import java.io.File;
import java.text.DecimalFormat;

public final class DetailedPhotoViewHolder extends PhotoViewHolder{

    /**
     * Not set by the constructor; GalleryAdapter.d assigns both views after creating the holder,
     * and bind needs them.
     */
    public TextView nameView;
    public TextView descriptionView;

    public DetailedPhotoViewHolder(final BaseGalleryAdapter adapter, View view) {
        super(adapter, view);
    }
	
	@Override
    public final void bind(ExifImageFile p) {
    	super.bind(p);
		Trip trip = p.callback;
		
    	nameView.setText(trip.name);
    	
    	try{
        	String text = "Wycieczka "+trip.type+" ";
        	int cntTags = trip.tags.size();

        	text += ", "+trip.difficulty;

        	File dir = new File(trip.baseDir);
        	if(dir.exists()){
            	final DecimalFormat fmt = new DecimalFormat("#.#");
        		text += "\nDługość: "+fmt.format(trip.length)+" km";
        	}
        	{
            	final DecimalFormat fmt = new DecimalFormat("#.#");
        		// Distance is divided by 1000 and shown with at most one decimal, so 12345 gives
        		// "12.3" and 5000 gives "5"; length above is added only when baseDir exists on
        		// disk.
        		text += ", Odległość: "+fmt.format(trip.distance/1000.0)+" km";
        	}

        	text += "\nOcena: "+trip.rating+"/5";    	
   
        	descriptionView.setText(text);
    	}catch(Throwable e){}
	}
}
