/*
 * Multipart form part that carries a File. Its header adds a filename attribute after the base
 * name attribute, and its body is the file's bytes copied in 64 KiB chunks. Parcelling appends the
 * file's absolute path after the name.
 */
package net.syvevex;

import utils.DialogUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FilePart extends FormPart {
    public static final Parcelable.Creator CREATOR = new android.support.v4.media.a_2(21);

    @Override
    public final void writeHeader(DataOutputStream dataOutputStream) {
        super.writeHeader(dataOutputStream);
        // The filename comes from File.getName, the last path segment, so no directory part is
        // written.
        String header = DialogUtils.concat("; filename=\"", ((File) this.value).getName(), "\"");
        try {
            dataOutputStream.write(header.getBytes());
        } catch (IOException e) {
            Log.e("b", "Error on writing data. Reason: " + e.getLocalizedMessage());
        }
    }

    @Override
    public final void writeContent(DataOutputStream dataOutputStream) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream((File) this.value);
            byte[] bArr = new byte[65536];
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                // Only the count returned by read is written, because the last chunk usually fills
                // just part of the buffer.
                dataOutputStream.write(bArr, 0, read);
            }
        } catch (IOException e) {
            // Read or write failures are logged and swallowed, so the body may end early with no
            // error reaching the caller.
            Log.e("b", "Error on reading data. Reason: " + e.getLocalizedMessage());
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException unused) {
                }
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(((File) this.value).getAbsolutePath());
    }

    public FilePart(Object obj, String str) {
        super(obj, str);
    }

    public FilePart(Parcel parcel) {
        super(parcel);
    }
}
