/*
 * Migrates app data from a folder the user picks through the system document tree picker. onCreate
 * asks for read permission and opens the picker. onActivityResult checks that the picked folder is
 * named "kamap" or "seemap", then opens the loading screen and starts a MigrationTask on it before
 * finishing. The static helpers and the copy and delete methods walk document trees and local
 * directories, logging failures instead of throwing them. The volatile movingDone flag is reset
 * here before each migration.
 */
package dalvenor.kamap.migracja;

import docs.DocumentUtils;

import tree.DocumentNode;

import files.FileUtils;

import android.Manifest;
import android.app.ActionBar;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import util.Logger;

import app.core.ActionBarHelper;
import app.core.BaseActivity;

import app.core2.OptionsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import permissions.PermissionRequester;

import tasks.TaskRunner;

import migration.MigrationTask;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_migracja_danych extends BaseActivity {

    /**
     * Volatile so that a write from another thread is seen by whichever thread reads it; it is
     * reset to false before each migration starts.
     */
    public static volatile boolean movingDone;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_activity);
        ActionBarHelper bar = this.getActionBarHelper();
        bar.showHomeButton(true);
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME,
                ActionBar.DISPLAY_SHOW_HOME);

        new OptionsManager(getApplicationContext());
        if (OptionsManager.consumePlaybackCommand()) {
            startActivity(new Intent(getApplicationContext(),
                    c_act_odtwarzanie_widok.class));
        }

        PermissionRequester.request(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);

        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            try {
                // 3210 is the request code of the folder picker, and its answer arrives in
                // onActivityResult. The inner catch covers devices with no app that handles the
                // tree picker.
                startActivityForResult(intent, 3210);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Please install a file manager", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("Error on data migration. Reason: "), "c_act_migracja_danych");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent();
                intent.putExtra("funkcja", "nic");
                // Leaving through the home button reports result code 1111 with "funkcja"="nic".
                setResult(1111, intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri tree;
        try {
            // Result code 0 means the picker was cancelled; the activity simply closes.
            if (resultCode == 0) {
                finish();
                return;
            }

            tree = data.getData();
            // Taking a persistable grant keeps read and write access to the tree after this
            // activity is gone.
            getContentResolver().takePersistableUriPermission(tree, Intent.
                    FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
            DocumentNode parent = new DocumentNode(this, documentUri);

            // The name is compared in lower case, so "Kamap" and "SEEMAP" both pass. Both checks
            // query the same URI, because parent was built from documentUri.
            boolean correctDirectory = DocumentUtils.queryColumn(this, documentUri, "_display_name").
                    toLowerCase().equals("kamap") || DocumentUtils.queryColumn(parent.context, parent.uri, "_display_name").
                    toLowerCase().equals("seemap");

            if (correctDirectory) {
                movingDone = false;
                Intent intentProgress = new Intent(getApplicationContext(), c_act_migracja_ladowanie.class);
                startActivityForResult(intentProgress, 1111);
                // The loading screen is started before the task so that it is showing while the
                // migration runs.
                new MigrationTask(this).execute(TaskRunner.DEFAULT, parent);
            } else {
                Toast.makeText(this, "Wybrano nieprawidłowy katalog. Proszę wybrać katalog Kamap", Toast.LENGTH_SHORT).show();
                // Throwing skips finish() below, so after the toast the user stays on this screen;
                // the catch only logs.
                throw new Exception("Picked Wrong directory");
            }
            finish();
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("Error on activity result in migration. Reason: "), "c_act_migracja_danych");
        }
    }

    /**
     * Moves each direct entry of inputPath into outputPath by renaming it. A failed rename is
     * ignored, and if inputPath cannot be listed, the null array throws, which is logged.
     */
    public static void moveFiles(c_act_migracja_danych activity, String inputPath, String outputPath) {
        try {

            File dir = new File(outputPath);
            File file = new File(inputPath);
            File[] filelist = file.listFiles();
            for (int i = 0; i < filelist.length; i++) {

                String fileName = filelist[i].getName();
                File file1 = filelist[i];
                file1.renameTo(new File(dir + "/" + fileName));
            }
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("Error on moving files. Reason: "), "c_act_migracja_danych");
        }
    }

    /**
     * Deletes depth first, children before their parent. The folder getFilesDir()/Kamap itself is
     * kept, so it ends up emptied but still exists.
     */
    public void deleteRecursive(File fileOrDirectory) {
        try {
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) {
                    deleteRecursive(child);
                }

            }
            if (!fileOrDirectory.equals(new File(getFilesDir().getCanonicalPath() + "/Kamap/"))) {
                fileOrDirectory.delete();
            }
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("Error on deleting old files. Reason: "), "c_act_migracja_danych");
        }
    }

    /**
     * Copies a document tree into dir, recreating subfolders and copying file bytes. Anything that
     * is not a directory is ignored at the top level. A failure on one file is logged and the loop
     * goes on with its siblings.
     */
    public void copyDocumentTree(DocumentNode source, File dir) {

        try {
            if (!"vnd.android.document/directory".equals(DocumentUtils.queryColumn(source.context, source.uri, DocumentsContract.Document.COLUMN_MIME_TYPE))) {
                return;
            }
            if (dir.isDirectory() && dir.exists()) {
                // leave it be
            } else dir.mkdirs();
            for (DocumentNode child : source.listChildren()) {
                if ("vnd.android.document/directory".equals(DocumentUtils.queryColumn(child.context, child.uri, DocumentsContract.Document.COLUMN_MIME_TYPE))) {
                    // Only the last path segment of the display name is used, so each child is
                    // created directly inside dir.
                    copyDocumentTree(child, new File(dir, new File(DocumentUtils.queryColumn(child.context, child.uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME)).getName()));
                } else try (InputStream in = getContentResolver().openInputStream(child.uri);
                            FileOutputStream out = new FileOutputStream(new File(dir, new File(DocumentUtils.queryColumn(child.context, child.uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME)).getName()))) {
                    byte[] buf = new byte[FileUtils.bufferSize()];
                    int len;
                    // The loop stops when read returns 0 or -1, which marks the end of the stream.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    in.close();
                    out.close();
                } catch (Exception e) {
                    Log.e("Saving file error", String.valueOf(e.getMessage()), e);
                }
            }
        } catch (Exception e) {
            Logger.logError(e, new StringBuilder("Error on migrating files. Reason: "), "c_act_migracja_danych");
        }
    }
}
