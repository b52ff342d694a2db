/*
 * Lets the user pick an audience for sharing a list of Photo objects and then starts
 * PhotoUploadService with an upload to the Facebook Graph photos endpoint, using the token read in
 * onClick. scope starts at 1 and changes as the radio group's checked option changes. onClick
 * turns each photo into a FileParams holding a source file part plus caption and privacy fields.
 * listener must be a FacebookActivity, which serves as the Context for strings and the service
 * start, and it is cleared in P.
 */
package dalvenor.kamap.spolecznosciowe;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import enums.EnumUtils;
import multipart.ConnectionParams;
import net.syvevex.FilePart;
import net.syvevex.StringPart;
import utils.DialogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dalvenor.kamap.R;

public class PhotoShareDialogFragment extends V1.l_2 implements RadioGroup.OnCheckedChangeListener, DialogInterface.OnClickListener {
    public int scope;
    public ShareTarget listener;
    public ArrayList photos;

    @Override // V1.l_2
    public final void P() {
        super.P();
        this.listener = null;
    }

    @Override // V1.l_2
    public final Dialog m0(Bundle bundle) {
        View customView;
        this.photos = this.C.getParcelableArrayList("dalvenor.kamap.spolecznosciowe:PhotoList");
        customView = View.inflate(r(), R.layout.photo_share_dialog, null);
        ((RadioGroup) customView.findViewById(R.id.scopeGroup)).setOnCheckedChangeListener(this);
        // Scope 1 matches the public radio option, so sharing without touching the group uses it.
        this.scope = 1;
        W5.o_2 builder = new W5.o_2(r());
        j.d_2 params = (j.d_2) builder.y;
        params.n = customView;
        builder.j(R.string.share, this);
        params.i = params.a.getText(R.string.cancel);
        params.j = null;
        return builder.g();
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // which is not checked, so every call with a non-null listener builds and starts an
        // upload.
        ShareTarget shareTarget = this.listener;
        if (shareTarget != null) {
            List list = this.photos;
            int audience = this.scope;
            // The cast requires the ShareTarget to be a FacebookActivity; any other implementer
            // throws ClassCastException.
            Context context = (FacebookActivity) shareTarget;
            int size = list.size();
            Date date = clicks.AccessToken.defaultExpirationTime;
            String userAccessToken = android.support.v4.media.session.b_2.q().A;
            ConnectionParams uploader = new ConnectionParams();
            uploader.host = "https://graph.facebook.com";
            uploader.path = "/v2.4/me/photos";
            uploader.token = userAccessToken;
            String userName = context.getString(R.string.facebook);
            RouteTracker sharedPrefs = new RouteTracker();
            sharedPrefs.notificationId = 459238;
            sharedPrefs.portalName = userName;
            // The array has one FileParams per photo; an empty list still starts the service, with
            // an empty array.
            FileParams[] paramsArray = new FileParams[size];
            int facebookAudience = EnumUtils.ordinal(audience);
            // The privacy value follows the ordinal EnumUtils.ordinal gives for scope: 0 is
            // EVERYONE, 1 ALL_FRIENDS, 2 SELF, and anything else null.
            String privacyHash = facebookAudience != 0 ? (facebookAudience != 1 ? (facebookAudience != 2 ? null : "SELF") : "ALL_FRIENDS") : "EVERYONE";
            for (int photoIndex = 0; photoIndex < size; photoIndex++) {
                Photo photo = (Photo) list.get(photoIndex);
                ArrayList byredactionDetails = new ArrayList<>();
                byredactionDetails.add(new B1.b_2("caption", photo.userComment));
                // The three pieces passed to DialogUtils.concat form a small JSON object such as
                // {"value": "SELF"}.
                byredactionDetails.add(new B1.b_2("privacy", DialogUtils.concat("{\"value\": \"", privacyHash, "\"}")));
                FileParams fileParams = new FileParams();
                // Each photo is attached as a file part under the field name source.
                fileParams.file = new FilePart(photo, "source");
                int fieldCount = byredactionDetails.size();
                fileParams.fields = new StringPart[fieldCount];
                for (int fieldIndex = 0; fieldIndex < fieldCount; fieldIndex++) {
                    B1.b_2 pair = (B1.b_2) byredactionDetails.get(fieldIndex);
                    StringPart[] stringPartArray = fileParams.fields;
                    String nameString = (String) pair.a;
                    String valueString = (String) pair.b;
                    // StringPart takes the value first and the field name second.
                    stringPartArray[fieldIndex] = new StringPart(valueString, nameString);
                }
                paramsArray[photoIndex] = fileParams;
            }
            // The connection settings, the RouteTracker and the file parts travel as intent extras
            // under the keys ConnectionParams, ServiceParams and FileParams.
            context.startService(new Intent(context, PhotoUploadService.class).putExtra("ConnectionParams", uploader)
                    .putExtra("ServiceParams", sharedPrefs).putExtra("FileParams", paramsArray));
        }
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int currentScope;
        if (checkedId == R.id.publicScope) {
            currentScope = 1;
        } else if (checkedId == R.id.friendsScope) {
            currentScope = 2;
        } else {
            // An unknown checked id returns early and leaves scope unchanged; the three known ids
            // map to 1, 2 and 3.
            if (checkedId != R.id.onlyMeScope) {
                return;
            }
            currentScope = 3;
        }
        this.scope = currentScope;
    }
}
