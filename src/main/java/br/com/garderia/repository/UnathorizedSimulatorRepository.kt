/*
 * Sends the user back to LoginActivity after the simulator token has been rejected, then shows a
 * short toast saying the simulator session expired. Starting from the Application context needs a
 * new task. The clear flags drop the existing back stack so the user cannot return to the screens
 * behind.
 */
package br.com.garderia.repository

import android.app.Application
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.widget.Toast
import br.com.garderia.ui.login.LoginActivity
import javax.inject.Inject

class UnathorizedSimulatorRepository @Inject constructor (
        private val application: Application
){

    fun unathorized(){
        val intent = Intent(application, LoginActivity::class.java)
        intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        // CLEAR_TASK only takes effect together with NEW_TASK, which is added next.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // NEW_TASK is required because startActivity is called on an Application rather than an
        // Activity.
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)

        Toast.makeText(
                application,
                "Sessão do token do Simulador expirada.\nEntre novamente no aplicativo",
        Toast.LENGTH_SHORT).show()
    }

}
