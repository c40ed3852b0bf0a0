/*
 * Backs up and restores app state in two ways. Each shared-preference group is serialized as one
 * whole map with Java object streams, and each database file is copied byte for byte through file
 * channels. When a picked document comes back, onActivityResult copies it into a temporary cache
 * file and checks that it holds exactly one bwDB entry. It then extracts that file into a backup
 * folder, restores preferences and databases from there, and deletes the folder and the temp file.
 * Progress and caught exceptions are appended to the status text view, and exceptions are also
 * recorded with Crashlytics, so contentBinding must be set in onCreate before any of this runs.
 */
package callfilter.app

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import f4.extractBackup
import g5.CheckedChangeListener
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.io.ObjectOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipFile
import app.listeners.BackupClickListener
import l6.ActivityBackupBinding
import app.db.CallsCacheHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import y7.ContentBinding

class BackupActivity : AppCompatActivity() {

    lateinit var binding: ActivityBackupBinding

    lateinit var contentBinding: ContentBinding

    @JvmField
    var skipOptionalRestore = false

    companion object {
        /**
         * Deletes depth-first, children before their directory, because File.delete cannot remove
         * a non-empty directory; delete results are ignored.
         */
        @JvmStatic
        fun deleteRecursively(dir: File) {
            if (dir.isDirectory) {
                for (child in dir.listFiles()) {
                    deleteRecursively(child)
                }
            }
            dir.delete()
        }

        /**
         * Renders the full stack trace into a string so it can be shown in the status view.
         */
        fun stackTraceToString(e: Exception): String { val writer = StringWriter(); e.printStackTrace(PrintWriter(writer)); return writer.toString() }
    }

    /**
     * Appends the text plus a space and newline to whatever the view already shows, so messages
     * pile up in call order.
     */
    fun appendStatus(text: String) { contentBinding.textStatus.text = contentBinding.textStatus.text.toString() + text + " \n" }

    /**
     * Writes the entire map from SharedPreferences.all for the named group as a single serialized
     * object, which restorePreferences later reads back through openPreferencesStream.
     */
    fun backupPreferences(targetFile: File, name: String) {
        var outStream: ObjectOutputStream? = null
        try {
            outStream = ObjectOutputStream(FileOutputStream(targetFile))
            outStream.writeObject(getSharedPreferences(name, Context.MODE_PRIVATE).all)
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            appendStatus(stackTraceToString(e))
        } finally {
            // Flush and close sit in finally so the stream is released even after a failed write;
            // close errors are reported like write errors.
            if (outStream != null) {
                try {
                    outStream.flush()
                    outStream.close()
                } catch (e: IOException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    appendStatus(stackTraceToString(e))
                }
            }
        }
    }

    /**
     * targetFolder is joined to the name by plain concatenation, so it must end with a separator,
     * e.g. "/cache/backup/" + "bwDB" gives "/cache/backup/bwDB".
     */
    fun backupDatabase(databaseName: String, targetFolder: String) {
        try {
            val backupDBPath = targetFolder + databaseName
            // The database's own path: "/data/data/<package>" is the first user's folder only
            val currentDB = getDatabasePath(databaseName)
            val backupDB = File(backupDBPath)
            if (currentDB.exists()) {
                // Copies the whole file from offset 0 for the source's size; use closes both
                // channels even if the transfer throws.
                FileInputStream(currentDB).channel.use { fromChannel ->
                    FileOutputStream(backupDB).channel.use { toChannel ->
                        toChannel.transferFrom(fromChannel, 0, fromChannel.size())
                    }
                }
            } else {
                // A missing source database is only reported, not thrown.
                appendStatus(getString(R.string.errorDbNotFound))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            appendStatus(stackTraceToString(e))
        }
    }

    /**
     * The overridden resolveClass rejects any class not named in the set before it is loaded,
     * throwing InvalidClassException, which restorePreferences catches as an IOException. Number
     * is listed because the boxed numeric types carry their Serializable superclass descriptor in
     * the stream.
     */
    private fun openPreferencesStream(targetFile: File): ObjectInputStream {
        val allowedClasses = setOf(
            "java.util.HashMap",
            "java.util.HashSet",
            "java.lang.Number",
            "java.lang.Boolean",
            "java.lang.Float",
            "java.lang.Integer",
            "java.lang.Long",
            "java.lang.String"
        )
        return object : ObjectInputStream(FileInputStream(targetFile)) {
            override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                if (desc.name !in allowedClasses) {
                    throw InvalidClassException(desc.name, "Unexpected class in preferences backup")
                }
                return super.resolveClass(desc)
            }
        }
    }

    fun restorePreferences(targetFile: File, name: String) {
        // Without a backup file the method returns early and the current preferences stay
        // untouched.
        if (!targetFile.exists()) {
            appendStatus(getString(R.string.messageBackupNotFound))
            return
        }

        var inStream: ObjectInputStream? = null
        try {
            inStream = openPreferencesStream(targetFile)

            val prefEdit = getSharedPreferences(name, Context.MODE_PRIVATE).edit()
            // The group is cleared in the editor so keys missing from the backup disappear.
            // Nothing is written until apply, so a read failure leaves the stored group as it was.
            prefEdit.clear()

            @Suppress("UNCHECKED_CAST")
            val entries = inStream.readObject() as Map<String, *>

            for ((key, v) in entries) {
                // Each value is dispatched on its runtime type to the matching typed put; a value
                // of any other type matches no branch and is not written.
                when (v!!) {
                    is Boolean -> prefEdit.putBoolean(key, (v as Boolean?)!!)
                    is Float -> prefEdit.putFloat(key, (v as Float?)!!)
                    is Int -> prefEdit.putInt(key, (v as Int?)!!)
                    is Long -> prefEdit.putLong(key, (v as Long?)!!)
                    is String -> prefEdit.putString(key, v as String)
                }
            }
            // Applies the clear and all puts together as one edit.
            prefEdit.apply()

        } catch (e: FileNotFoundException) {
            // FileNotFoundException is a subclass of IOException and is caught first; every
            // failure is handled the same way.
            FirebaseCrashlytics.getInstance().recordException(e)
            appendStatus(stackTraceToString(e))

        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            appendStatus(stackTraceToString(e))

        } catch (e: ClassNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            appendStatus(stackTraceToString(e))

        } finally {
            try {
                // inStream stays null if opening the file failed, hence the safe call.
                inStream?.close()
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                appendStatus(stackTraceToString(e))
            }
        }
    }

    fun restoreDatabase(databaseName: String, targetFolder: String) {
        try {
            val backupDBPath = targetFolder + databaseName
            val targetDatabaseFile = getDatabasePath(databaseName)
            // These two checks only append a message; they do not stop the copy, whose own errors
            // are caught below.
            if (!targetDatabaseFile.canWrite()) {
                appendStatus(getString(R.string.errorDbNotWritable) + targetDatabaseFile)
            }
            val backupDB = File(backupDBPath)
            if (!backupDB.canRead()) {
                appendStatus(getString(R.string.errorDbFileBackupNotWritable) + backupDBPath)
            }

            // The backup is copied only over an app database file that already exists, replacing
            // its whole contents.
            if (targetDatabaseFile.exists()) {
                FileInputStream(backupDB).channel.use { fromChannel ->
                    FileOutputStream(targetDatabaseFile).channel.use { toChannel ->
                        toChannel.transferFrom(fromChannel, 0, fromChannel.size())
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            appendStatus(stackTraceToString(e))
        }
    }

    /**
     * Collects every entry name. A missing file or a ZipException (not a readable zip) reports the
     * backup as not found and returns false.
     */
    fun isValidBackupZip(backupPath: String): Boolean {
        var zipBackup: ZipFile
        val filenames: MutableList<String>
        try {
            zipBackup = ZipFile(File(backupPath))
            filenames = ArrayList()
            val e = zipBackup.entries()
            while (e.hasMoreElements()) {
                val entry = e.nextElement() as ZipEntry
                filenames.add(entry.name)
            }
            zipBackup.close()
        } catch (e: FileNotFoundException) {
            appendStatus(getString(R.string.messageBackupNotFound))
            return false
        } catch (e: ZipException) {
            appendStatus(getString(R.string.messageBackupNotFound))
            return false
        }

        var bwDbFiles = 0
        for (backupFileWithDir in filenames) {
            // Drops everything up to and including the first slash. "backup/bwDB" becomes "bwDB",
            // and "bwDB" with no slash stays whole because indexOf returns -1 and substring starts
            // at 0, while "a/b/bwDB" becomes "b/bwDB" and does not count.
            val backupFiles = backupFileWithDir.substring(backupFileWithDir.indexOf("/") +
                    1, backupFileWithDir.length)
            if (backupFiles == "bwDB")
                ++bwDbFiles
        }
        // Exactly one match is required; no match, or two such as "x/bwDB" and "bwDB", rejects the
        // archive.
        return bwDbFiles == 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)

        // Only request code 766 with RESULT_OK goes on; any other result, a cancel included,
        // reports the backup as not found.
        if (requestCode == 766
                && resultCode == Activity.RESULT_OK) {
            // A result without a data Uri does nothing.
            resultData?.data?.also { returnUri ->
                val cr: ContentResolver = contentResolver
                val tempDir: File = cacheDir
                //create a temporary file
                var gzz = File.createTempFile("backup_", "_tmp.gzz", tempDir)
                //copy the picked file into it by using stream not actual path
                cr.openInputStream(returnUri)?.use { input ->
                    FileOutputStream(gzz).use { fileOut ->
                        val buffer = ByteArray(8192)
                        // read returns -1 at end of stream, and only the bytes actually read are
                        // written each time.
                        var length = input.read(buffer)
                        while (length >= 0) {
                            fileOut.write(buffer, 0, length)
                            length = input.read(buffer)
                        }
                    }}
                if (gzz.exists()) {
                    val backup = gzz.path
                    if (isValidBackupZip(backup)) {
                        // The temp file's parent is cacheDir; "/" is used only if no parent is
                        // returned.
                        val backupPath = gzz.parent ?: "/"
                        val name = gzz.name
                        val cachePath = cacheDir.toString()

                        // A readable database is opened and closed through CallsCacheHelper with
                        // arguments 1 and 2 before restoreDatabase, which copies only over an
                        // existing database file.
                        val databaseHelperCalls = CallsCacheHelper(this, 1)
                        var sqlDB: SQLiteDatabase = databaseHelperCalls.readableDatabase
                        sqlDB.close()
                        val databaseHelperRecentCalls = CallsCacheHelper(this, 2)
                        sqlDB = databaseHelperRecentCalls.readableDatabase
                        sqlDB.close()

                        // The same file is validated a second time, using a path rebuilt from its
                        // parent and name.
                        if (isValidBackupZip("$backupPath/$name")) {
                            appendStatus(getString(R.string.messageBackupFileFoundAndTested))

                            val cacheBackupPath = "$cachePath/backup"
                            val backupDir = File(cacheBackupPath)
                            // The extraction target is created first; extractBackup gets the
                            // folder, "/" plus the file name, and a destination ending in a slash.
                            backupDir.mkdir()
                            extractBackup(backupPath, "/$name", "$cachePath/backup/")

                            if (!skipOptionalRestore) {
                                appendStatus(getString(R.string.messageRestoringSettings))
                                // Each preferences file restores a fixed group: Settings.zbf to
                                // "Settings", Aa.zbf to "agreement", Ma.zbf to "Main", Se.zbf to
                                // "Security". Missing files are skipped without a message.
                                if (File("$cachePath/backup/Settings.zbf").exists())
                                    restorePreferences(File("$cachePath/backup/Settings.zbf"), "Settings")
                                if (File("$cachePath/backup/Aa.zbf").exists())
                                    restorePreferences(File("$cachePath/backup/Aa.zbf"), "agreement")
                                if (File("$cachePath/backup/Ma.zbf").exists())
                                    restorePreferences(File("$cachePath/backup/Ma.zbf"), "Main")
                                if (File("$cachePath/backup/Se.zbf").exists())
                                    restorePreferences(File("$cachePath/backup/Se.zbf"), "Security")
                            }
                            appendStatus(getString(R.string.messageRestoringDatabases))
                            // bwDB is always restored, since isValidBackupZip required exactly one
                            // such entry.
                            restoreDatabase("bwDB", "$cachePath/backup/")
                            if (!skipOptionalRestore)
                                if (File("$cachePath/backup/RecentCalls").exists()) {
                                    restoreDatabase("RecentCalls", "$cachePath/backup/")
                                }
                            // The extracted files are removed once restoring finishes.
                            deleteRecursively(backupDir)

                            appendStatus(getString(R.string.messageBackupHasRestored))
                            Toast.makeText(this, getString(R.string.messageBackupHasRestored), Toast.LENGTH_SHORT).show()
                        } else {
                            appendStatus(getString(R.string.messageBackupNotFound))
                        }
                    }
                }
                // The temp copy is deleted whether or not validation passed.
                gzz.delete()
            }
        } else {
            appendStatus(getString(R.string.messageBackupNotFound))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bindings must be set here, before any listener can call appendStatus.
        binding = ActivityBackupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Binding view
        contentBinding = binding.content
        setSupportActionBar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        // Both buttons use BackupClickListener and are told apart only by its second argument.
        contentBinding.buttonSaveBackupTo.setOnClickListener(BackupClickListener(this, 0))
        contentBinding.buttonLoadFrom.setOnClickListener(BackupClickListener(this, 1))
        contentBinding.checkBox.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the activity; the superclass result is still returned.
        if (item.itemId == android.R.id.home) { finish() }
        return super.onOptionsItemSelected(item)
    }
}
