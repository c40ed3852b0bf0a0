/*
 * Handles the backup screen's buttons: action 0 builds a backup archive and offers it for sharing,
 * and any other action asks the system for a file to import. A backup copies the preference groups
 * and databases into a temporary "backup" folder under the cache directory, zips them into
 * CallFilter_backup.gzz in the app's external files directory, deletes the folder, checks the
 * archive with isValidBackupZip and, if the file exists, opens a share chooser. When
 * skipOptionalRestore is set, only bwDB is written and packed. Status lines go to the activity
 * through appendStatus as each stage starts.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import callfilter.app.BackupActivity;
import callfilter.app.R;

import app.db.CallsCacheHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackupClickListener implements View.OnClickListener {
    public final int action;
    public final BackupActivity activity;

    public BackupClickListener(BackupActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    private final void onClickBackup() {
        BackupActivity activity = this.activity;
        // Both helpers' databases are opened and closed again before their files are copied, so
        // neither is held open during the copy.
        new CallsCacheHelper(
                activity,
                1).getReadableDatabase().close();
        new CallsCacheHelper(
                activity,
                2).getReadableDatabase().close();

        // getExternalFilesDir returns null when that storage is unavailable, which leaves
        // filesDirPath null.
        File filesDir = activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());

        String filesDirPath;
        if (filesDir != null) {
            filesDirPath = filesDir.getAbsolutePath();
        } else {
            filesDirPath = null;
        }

        StringBuilder backupDirBuilder = new StringBuilder();
        backupDirBuilder.append(activity.getCacheDir());
        backupDirBuilder.append("/backup");

        String backupDir = backupDirBuilder.toString();
        File backupDirFile = new File(backupDir);
        // mkdir makes only the last level; the cache directory itself already exists.
        if (!backupDirFile.exists())
            backupDirFile.mkdir();

        String oldBackupPath = StringUtils.joinPath(filesDirPath, "/CallFilter_backup.gzz");

        File oldBackup = new File(oldBackupPath);
        // The old archive is removed first, so a run that fails before writing leaves no stale
        // file for the validity and exists checks below.
        BackupActivity.deleteRecursively(oldBackup);

        if (!activity.skipOptionalRestore) {
            String settingsMessage = activity.getString(R.string.messageSaveSettings);

            activity.appendStatus(settingsMessage);

            StringBuilder settingsDir = new StringBuilder();
            settingsDir.append(backupDir);
            settingsDir.append("/");

            // Each preference group goes to its own file (Settings to Settings.zbf, agreement to
            // Aa.zbf, Main to Ma.zbf, Security to Se.zbf); these names must match the zip list
            // below.
            activity.backupPreferences(new File(settingsDir.toString(), "Settings.zbf"), "Settings");

            StringBuilder agreementDir = new StringBuilder();
            agreementDir.append(backupDir);
            agreementDir.append('/');
            activity.backupPreferences(new File(agreementDir.toString(), "Aa.zbf"), "agreement");

            StringBuilder mainDir = new StringBuilder();
            mainDir.append(backupDir);
            mainDir.append('/');
            activity.backupPreferences(new File(mainDir.toString(), "Ma.zbf"), "Main");

            StringBuilder securityDir = new StringBuilder();
            securityDir.append(backupDir);
            securityDir.append('/');
            activity.backupPreferences(new File(securityDir.toString(), "Se.zbf"), "Security");

        }

        String databasesMessage = activity.getString(R.string.messageSavingDatabases);

        activity.appendStatus(databasesMessage);

        StringBuilder bwDbDir = new StringBuilder();
        bwDbDir.append(backupDir);
        bwDbDir.append('/');
        // The block list database is copied on every run, even when the optional parts are
        // skipped.
        activity.backupDatabase("bwDB", bwDbDir.toString());

        if (!activity.skipOptionalRestore) {
            StringBuilder recentCallsDir = new StringBuilder();
            recentCallsDir.append(backupDir);
            recentCallsDir.append('/');
            activity.backupDatabase("RecentCalls", recentCallsDir.toString());

        }

        String packingMessage = activity.getString(R.string.messagePackingFile);
        activity.appendStatus(packingMessage);

        String[] filesToZip;

        // This list must name exactly what was written above; a missing file makes FileInputStream
        // throw and ends the packing at the catch.
        if (activity.skipOptionalRestore) {
            filesToZip = new String[] {
                    StringUtils.joinPath(backupDir, "/bwDB"),
            };
        } else {
            filesToZip = new String[] {
                    StringUtils.joinPath(backupDir, "/Settings.zbf"),
                    StringUtils.joinPath(backupDir, "/Aa.zbf"),
                    StringUtils.joinPath(backupDir, "/Ma.zbf"),
                    StringUtils.joinPath(backupDir, "/Se.zbf"),
                    StringUtils.joinPath(backupDir, "/bwDB"),
                    StringUtils.joinPath(backupDir, "/RecentCalls")
            };
        }

        String zipPath = StringUtils.joinPath(filesDirPath, "/CallFilter_backup.gzz");

        try {
            BufferedInputStream input;
            FileInputStream fileInput;
            FileOutputStream fileOutput;
            int index;
            ZipOutputStream zip;
            byte[] buffer;
            String entryName;
            ZipEntry entry;
            int count;

            fileOutput = new FileOutputStream(zipPath);
            zip = new ZipOutputStream(new BufferedOutputStream(fileOutput));
            buffer = new byte[2048];

            count = filesToZip.length;

            for (index = 0; index < count; index++) {
                Log.v("Compress", "Adding: " + filesToZip[index]);
                fileInput = new FileInputStream(filesToZip[index]);
                input = new BufferedInputStream(fileInput, 2048);

                entryName = filesToZip[index];
                // Only the name after the last slash becomes the entry, so
                // ".../backup/Settings.zbf" is stored as "Settings.zbf" and the archive has no
                // folders.
                entryName = entryName.substring(entryName.lastIndexOf("/") + 1);
                entry = new ZipEntry(entryName);

                zip.putNextEntry(entry);
                int read;

                // Copies 2048-byte chunks until read returns -1 at end of file.
                while ((
                        read = input.read(buffer, 0, 2048)
                ) != -1)
                    zip.write(buffer, 0, read);

                input.close();
            }
            zip.close();
        } catch (Exception e) {
            // Failures are recorded to Crashlytics and not rethrown; success is judged afterwards
            // by isValidBackupZip.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        File tempDir = new File(backupDir);
        // The temporary folder is deleted whether or not packing worked.
        BackupActivity.deleteRecursively(tempDir);

        String resultMessage;
        StringBuilder zipPathBuilder;

        zipPathBuilder = new StringBuilder();
        zipPathBuilder.append(filesDirPath);
        zipPathBuilder.append("/CallFilter_backup.gzz");

        // A valid archive gets a toast and a note that sharing opens next; the success or failure
        // line is appended either way.
        if (activity.isValidBackupZip(zipPathBuilder.toString())) {
            resultMessage = activity.getString(R.string.messageBackupCreated);

            Toast toast = Toast.makeText(activity, activity.getString(R.string.messageBackupCreated), 0);
            toast.show();

            String sharingMessage = activity.getString(R.string.messageOpenSharingDialog);
            activity.appendStatus(sharingMessage);
        } else
            resultMessage = activity.getString(R.string.messageBackupFailed);


        activity.appendStatus(resultMessage);
        File shareDir = activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());

        String shareDirPath;

        if (shareDir != null) {
            shareDirPath = shareDir.getAbsolutePath();
        } else {
            shareDirPath = null;
        }

        // With no external directory the path falls back to "/", giving "//CallFilter_backup.gzz",
        // which normally does not exist, so no share dialog opens.
        if (shareDirPath == null)
            shareDirPath = "/";


        zipPathBuilder = new StringBuilder();
        zipPathBuilder.append(shareDirPath);
        zipPathBuilder.append("/CallFilter_backup.gzz");

        File shareFile = new File(zipPathBuilder.toString());

        if (shareFile.exists()) {
            // The authority is the package name plus ".provider" and must match the FileProvider
            // declared for the app.
            Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", shareFile);

            Intent intent = new Intent("android.intent.action.SEND");

            intent.setType("application/zip");
            intent.putExtra("android.intent.extra.STREAM", uri);
            // The read grant lets the app picked in the chooser open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.textBackupSharingSubject));
            intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.textBackupSharingText));

            Intent chooser = Intent.createChooser(intent, activity.getString(R.string.textBackupSharingTitle));

            activity.startActivity(chooser);
        }
    }

    private void onClickImport() {
        BackupActivity activity = this.activity;

        Intent intent = new Intent().setType("*/*").setAction("android.intent.action.GET_CONTENT");

        intent = Intent.createChooser(intent,
                activity.getString(R.string.textOpenBackupFileTitle));

        // The activity's result handler recognises the picked file by request code 766.
        activity.startActivityForResult(intent, 766);
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: onClickBackup(); break;
            default: onClickImport();
        }
    }
}
