/*
 * Process-wide holder for reregistration state shared across screens. It keeps the request data
 * for the form sections, the selected person, proof-of-life results, and corroborative document
 * photos. Most request fields are write-once: a setter stores a value only while the field is
 * null, and its getter throws if it was never set. The clear methods reset separate groups, so
 * callers must clear whichever groups they need before starting over.
 */
package br.com.garderia.ui.reregistration.manager

import android.net.Uri
import androidx.core.net.toFile
import br.com.garderia.vo.reregistration.ContactData
import br.com.garderia.vo.reregistration.CorroborativeDocumentData
import br.com.garderia.vo.reregistration.FactaAnswerResponse
import br.com.garderia.vo.reregistration.FactaData
import br.com.garderia.vo.reregistration.Person
import br.com.garderia.vo.reregistration.PersonalData

object ReregistrationManager {

    private var corroborativeDocument: CorroborativeDocumentData? = null

    private var factaDataRequest: FactaData? = null

    private var personalDataRequest: PersonalData? = null

    private var contactDataRequest: ContactData? = null

    var photoUri: Uri? = null

    var documentUri: Uri? = null

    var photoObs: String? = null

    var photoDocumentUri: Uri? = null

    var faceDocumentPercentualTrust: Double? = null

    var documentPercentualTrust: Double? = null

    var proofLifeId: String? = null

    private var contactAddressList: ArrayList<ContactData>? = null

    var corroborativeDocumentPhotoFront: Uri? = null

    var corroborativeDocumentPhotoBack: Uri? = null

    var corroborativeDocumentSaved: Boolean = false

    /**
     * The first value wins, and later calls are ignored until clearReregistrationData resets the
     * field to null.
     */
    fun setFactaDataRequest(factaData: FactaData) {
        if (factaDataRequest == null) {
            factaDataRequest = factaData
        }
    }

    /**
     * This throws NullPointerException if setFactaDataRequest has not run since the last clear.
     */
    fun getFactaDataRequest(): FactaData {
        return factaDataRequest!!
    }

    fun setPersonalDataRequest(personalData: PersonalData) {
        if (personalDataRequest == null) {
            personalDataRequest = personalData
        }
    }

    fun getPersonalDataRequest(): PersonalData {
        return personalDataRequest!!
    }

    /**
     * This leaves person, the corroborative document, and proof-of-life fields untouched, because
     * those have their own clear methods.
     */
    fun clearReregistrationData() {
        factaDataRequest = null
        personalDataRequest = null
        contactDataRequest = null
        contactAddressList = null
    }

    fun setContactDataRequest(contactData: ContactData) {
        if (contactDataRequest == null) {
            contactDataRequest = contactData
        }
    }

    fun getContactDataRequest(): ContactData {
        return contactDataRequest!!
    }

    /**
     * This throws when person is null or its enderecoFlag is null.
     */
    fun isAddressRegistered(): Boolean {
        return person?.enderecoFlag!!
    }

    fun setContactAddressList(list: ArrayList<ContactData>) {
        if (contactAddressList == null) {
            contactAddressList = list
        }
    }

    fun getContactAddressList(): ArrayList<ContactData> {
        return contactAddressList!!
    }

    /**
     * This does nothing while person is null.
     */
    fun setAddressRegistered(addressRegistered: Boolean) {
        person?.enderecoFlag = addressRegistered
    }

    var person: Person? = null

    /**
     * For example, "Dependente" gives 1 and "Representante" gives 2, while any other type, or no
     * person, gives 0.
     */
    fun getIdPersonType(): Int {
        return when (person?.tipo) {
            "Dependente" -> {
                1
            }
            "Representante" -> {
                2
            }
            else -> {
                0
            }
        }
    }

    fun setCorroborativeDocument(documentCorroborativeData: CorroborativeDocumentData) {
        if (corroborativeDocument == null) {
            corroborativeDocument = documentCorroborativeData
        }
    }

    fun getCorroborativeDocument(): CorroborativeDocumentData {
        return corroborativeDocument!!
    }

    /**
     * The photo files are deleted before their URIs are nulled, because the paths are lost
     * afterwards. toFile throws if a URI's scheme is not file.
     */
    fun clearCorroborativeDocument() {
        if (corroborativeDocumentPhotoFront != null) {
            val file = corroborativeDocumentPhotoFront!!.toFile()
            if (file.exists()) {
                file.delete()
            }
        }
        if (corroborativeDocumentPhotoBack != null) {
            val file2 = corroborativeDocumentPhotoBack!!.toFile()
            if (file2.exists()) {
                file2.delete()
            }
        }
        corroborativeDocument = null
        corroborativeDocumentPhotoFront = null
        corroborativeDocumentPhotoBack = null
        corroborativeDocumentSaved = false
    }

    fun getIdfgPerson(): Long {
        return person!!.idFrg!!.toLong()
    }

    /**
     * This throws if no answers are stored or if no answer has codpergunta equal to index.
     */
    fun getFactaDataAnswer(index: Int): FactaAnswerResponse {
        return getFactaDataRequest().respostas!!.first { it.codpergunta == index }!!
    }

    /**
     * This resets only the proof-of-life fields and keeps the other reregistration data.
     */
    fun clearProofLife(){
        proofLifeId = null
        photoUri = null
        documentUri = null
        photoDocumentUri = null
        photoObs = null
        faceDocumentPercentualTrust = null
        documentPercentualTrust = null
    }
}
