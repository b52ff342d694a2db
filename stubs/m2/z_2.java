// Stand-in for AndroidX RecyclerView.Adapter, renamed by R8 (a() = getItemCount, c = onBindViewHolder, d = onCreateViewHolder, field a = its data observable).
package m2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class z_2 extends RecyclerView.Adapter<W_2> {
    public final Observable a = new Observable();

    public abstract int a();

    public abstract void c(W_2 holder, int position);

    public abstract W_2 d(ViewGroup parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final W_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return d(parent);
    }

    @Override
    public final void onBindViewHolder(W_2 holder, int position) {
        c(holder, position);
    }

    /** R8's AdapterDataObservable: b = changed, c = item changed, d = item removed. */
    public final class Observable {
        public final void b() {
            notifyDataSetChanged();
        }

        public final void c(int position) {
            notifyItemChanged(position);
        }

        public final void d(int position) {
            notifyItemRemoved(position);
        }
    }
}
