package f4

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

/**
 * Unpacks the backup archive dir + zipName (zipName starts with "/") into targetDir (ending in
 * "/"), each entry under its own name, for BackupActivity's restore to read by fixed names.
 */
fun extractBackup(dir: String, zipName: String, targetDir: String) {
    // The paths are joined by plain concatenation, so zipName needs its leading "/" and targetDir
    // its trailing one.
    ZipFile(File(dir + zipName)).use { zip ->
        for (entry in zip.entries()) {
            // Directory entries are skipped, so an entry in a sub-folder needs that folder to
            // exist under targetDir already.
            if (entry.isDirectory) continue
            // An existing file with the same name is overwritten.
            zip.getInputStream(entry).use { input ->
                FileOutputStream(File(targetDir + entry.name)).use { output -> input.copyTo(output) }
            }
        }
    }
}
