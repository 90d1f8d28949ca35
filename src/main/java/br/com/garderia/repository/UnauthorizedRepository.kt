/*
 * Sends the user to LoginActivity on a new, cleared task and shows a short toast saying the
 * session expired. The repositories call it when a request returns HTTP 401. The flags empty the
 * back stack, so pressing back after login cannot reopen the screens that held the expired
 * session.
 */
package br.com.garderia.repository

import android.app.Application
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.widget.Toast
import br.com.garderia.ui.login.LoginActivity
import javax.inject.Inject

class UnauthorizedRepository @Inject constructor (
        private val application: Application
){

    fun unauthorized(){

        val intent = Intent(application, LoginActivity::class.java)
        intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // An Application context can only start an activity with NEW_TASK, and CLEAR_TASK needs it
        // too.
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)

        Toast.makeText(
                application,
                "Sessão expirada. Entre novamente",
                Toast.LENGTH_SHORT).show()
    }

}
