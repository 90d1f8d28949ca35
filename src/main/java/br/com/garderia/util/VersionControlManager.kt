/*
 * Checks whether a newer app version is required or recommended, and either lets the caller
 * continue or stops it with a dialog. updateAppVersion stores the continuation callback before
 * fetchAppLatestVersion delivers the response. The response's mandatory version is tested first
 * and its recommended version second, each by comparing three dot-separated numbers against the
 * fixed version 2.7.3. The callback runs when no update applies, when the fetch fails, or when the
 * user declines a recommended update. The mandatory dialog offers only the store or exiting the
 * process.
 */
package br.com.garderia.util

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import br.com.garderia.R
import br.com.garderia.repository.DatabaseRepository
import kotlin.system.exitProcess

class VersionControlManager(val databaseRepository: DatabaseRepository) {

    /**
     * Continuation shared by every exit path; it is lateinit, so updateAppVersion must set it
     * before any response or dialog callback reads it.
     */
    private lateinit var completed: () -> Unit

    fun updateAppVersion(context: Context, completed: () -> Unit) {
        Log.d("App latest version", "Verificando atualização do aplicativo =====================>")
        this.completed = completed
        requestAppLatestVersion(context = context)
    }

    private fun requestAppLatestVersion(context: Context) {
        Log.d("App Latest Version", "Buscando última versão do aplicativo")

        // A null response body or a request error continues as if no update existed.
        databaseRepository.fetchAppLatestVersion(success = {
            it.data?.let { response ->
                if (hasMandatoryVersion(response.mandatoryVersion)) {
                    // Mandatory wins: the recommended check runs only when the mandatory one is
                    // false, so a response with both versions newer shows just the mandatory
                    // dialog.
                    showMandatoryAlert(context = context)
                } else if (hasRecommendedVersion(response.recommendedVersion)) {
                    showRecommendedAlert(context = context)
                } else {
                    completed()
                }
            } ?: completed()
        }, failure = { completed() })
    }

    private fun showMandatoryAlert(context: Context)  {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Nova atualização")
        builder.setMessage(context.getString(R.string.new_mandatory_update_message))

        // Opens the app's store page through ACTION_VIEW; if no activity handles the intent, the
        // error is only logged, and completed is not called on this path.
        builder.setPositiveButton("Sim") { _, _ ->
            val uri: Uri = Uri.parse("market://details?id=br.com.frg")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                context.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                Log.d("ERROR", "")
            }
        }

        // Refusing a mandatory update ends the process with status 0.
        builder.setNegativeButton("Não") { _, _ ->
            exitProcess(0)
        }

        // Non-cancelable so the back key or an outside tap cannot close the dialog without a
        // button being chosen.
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Declining calls completed; after opening the store the caller is never resumed from here.
     */
    private fun showRecommendedAlert(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Nova atualização")
        builder.setMessage(context.getString(R.string.new_recommended_update_message))

        builder.setPositiveButton("Sim") { _, _ ->
            val uri: Uri = Uri.parse("market://details?id=br.com.frg")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                context.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                Log.d("ERROR", "")
            }
        }

        builder.setNegativeButton("Não") { dialog, _ ->
            dialog.dismiss()
            completed()
        }

        builder.setCancelable(false)
        builder.show()
    }
    
    // True when the installed version is older than the given "major.minor.patch" version
    private fun hasMandatoryVersion(mandatoryVersion: String): Boolean {
        // Example: against "2.8.0", major 2 equals 2 and minor 7 < 8 gives true; against "2.7.3"
        // every part ties and falls to false; against "2.6.9" the check stops at minor 7 > 6 with
        // false. The argument needs at least three dot-separated integer parts, or the indexing or
        // toInt throws.
        val actualVersion = "2.7.3".split(".")
        val currentMajorVersion = actualVersion[0].toInt()
        val currentMinorVersion = actualVersion[1].toInt()
        val currentPatchesVersion = actualVersion[2].toInt()
        val newMandatoryVersion = mandatoryVersion.split(".")
        val newMandatoryMajorVersion = newMandatoryVersion[0].toInt()
        val newMandatoryMinorVersion = newMandatoryVersion[1].toInt()
        val newMandatoryPatchesVersion = newMandatoryVersion[2].toInt()
        return when {
            currentMajorVersion < newMandatoryMajorVersion -> true
            currentMajorVersion > newMandatoryMajorVersion -> false
            currentMinorVersion < newMandatoryMinorVersion -> true
            currentMinorVersion > newMandatoryMinorVersion -> false
            currentPatchesVersion < newMandatoryPatchesVersion -> true
            else -> false
        }
    }

    // True when the installed version is older than the given "major.minor.patch" version
    private fun hasRecommendedVersion(recommendedVersion: String): Boolean {
        // Same comparison as hasMandatoryVersion, applied to the recommended version from the
        // response.
        val actualVersion = "2.7.3".split(".")
        val currentMajorVersion = actualVersion[0].toInt()
        val currentMinorVersion = actualVersion[1].toInt()
        val currentPatchesVersion = actualVersion[2].toInt()
        val newRecommendedVersion = recommendedVersion.split(".")
        val newRecommendedMajorVersion = newRecommendedVersion[0].toInt()
        val newRecommendedMinorVersion = newRecommendedVersion[1].toInt()
        val newRecommendedPatchesVersion = newRecommendedVersion[2].toInt()

        return when {
            currentMajorVersion < newRecommendedMajorVersion -> true
            currentMajorVersion > newRecommendedMajorVersion-> false
            currentMinorVersion < newRecommendedMinorVersion -> true
            currentMinorVersion > newRecommendedMinorVersion -> false
            currentPatchesVersion < newRecommendedPatchesVersion -> true
            else -> false
        }
    }
}
