/*
 * Drives each section of the participants' reregistration form through its screens and then checks
 * what the stub fund server stored. Every test starts from holderOf, which logs in, opens the
 * reregistration and picks a participant. It then opens one section from the sections menu with
 * section, and moves screen to screen with step, which settles the current screen, presses its
 * continue button and waits for the next destination. Input goes through text, choose and click.
 * Each test ends back on holderMainFragment and reads the saved JSON from server.state(), which
 * the tests both read and edit.
 */
package br.com.garderia.reregistration

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.reregistration.ReregistrationSteps.at
import br.com.garderia.reregistration.ReregistrationSteps.choose
import br.com.garderia.reregistration.ReregistrationSteps.click
import br.com.garderia.reregistration.ReregistrationSteps.dialogText
import br.com.garderia.reregistration.ReregistrationSteps.holderOf
import br.com.garderia.reregistration.ReregistrationSteps.laidOut
import br.com.garderia.reregistration.ReregistrationSteps.row
import br.com.garderia.reregistration.ReregistrationSteps.section
import br.com.garderia.reregistration.ReregistrationSteps.screen
import br.com.garderia.reregistration.ReregistrationSteps.settle
import br.com.garderia.reregistration.ReregistrationSteps.step
import br.com.garderia.reregistration.ReregistrationSteps.text
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.reregistration.ReregistrationActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReregistrationSectionsTest {

    /**
     * Set in start before each test and stopped in stop after it, so no test sees another's
     * server.
     */
    private lateinit var server: FundApiServer

    @Before
    fun start() {
        server = TestApp.startServer()
    }

    @After
    fun stop() = server.stop()

    /**
     * Reads the saved section of the participant keyed 123456, under the reregistration entry also
     * keyed 123456. For example, maria("ppe") returns reregistration.123456.dados.123456.ppe. The
     * getAsJsonObject calls throw on a missing key rather than returning null, so a section that
     * was never saved fails the test at this point.
     */
    private fun maria(section: String): JsonObject = server.state().getAsJsonObject("reregistration")
        .getAsJsonObject("123456").getAsJsonObject("dados").getAsJsonObject("123456").getAsJsonObject(section)

    /**
     * Reads a per-section status flag of the first person in the pessoas array, the one the dados
     * key 123456 belongs to. The tests expect "S" once a section has been saved.
     */
    private fun status(field: String) = server.state().getAsJsonObject("reregistration").getAsJsonObject("123456")
        .getAsJsonArray("pessoas")[0].asJsonObject.get(field).asString

    @Test
    fun personalDataGoesThroughFiveStepsAndTheServerCritiqueStopsAnEmptyMotherName() {
        // The stub data prefills this screen, so the test waits for the stored mother name to
        // appear before editing. It also checks that the CPF field arrives disabled.
        val activity = holderOf("Maria Silva")
        activity.section("Dados pessoais")
        val step1 = settle(activity.at(R.id.personalData01Fragment))
        assertTrue(AndroidHost.waitFor({ step1.requireView().findViewById<TextView>(R.id.et_mother_name).text.toString() == "Ana Silva" }, 5000))
        assertEquals(false, step1.requireView().findViewById<TextView>(R.id.et_cpf).isEnabled)

        // Emptying the mother name must stop the step with a dialog and leave the screen where it
        // is. The dialog is dismissed so that dialogText waits for the next real message instead
        // of reading this one again.
        step1.text(R.id.et_mother_name, "")
        step1.click(R.id.btn_start_reregistration)
        assertEquals("Informe o nome da mãe.", dialogText())
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        step1.text(R.id.et_mother_name, "Ana Maria Silva")
        step1.choose(R.id.spinner_civil_status, "Viúvo(a)")
        val step2 = activity.step(R.id.personalData01Fragment, R.id.personalData02Fragment)
        // Choosing a foreign nationality reveals the external birthplace field. The field only
        // becomes visible after the answer arrives, hence the wait.
        step2.choose(R.id.spinner_nacionality, "PORTUGUESA")
        assertTrue(AndroidHost.waitFor({ step2.requireView().findViewById<View>(R.id.til_external_naturalness).visibility == View.VISIBLE }, 5000))
        step2.text(R.id.et_external_naturalness, "LISBOA")
        activity.step(R.id.personalData02Fragment, R.id.personalData03Fragment)
            .text(R.id.et_number, "554433221")
        activity.step(R.id.personalData03Fragment, R.id.personalData04Fragment)
        activity.step(R.id.personalData04Fragment, R.id.personalData05Fragment)
            .choose(R.id.spinner_scholarity, "Ensino médio")
        activity.step(R.id.personalData05Fragment, R.id.holderMainFragment)

        assertEquals("Ana Maria Silva", maria("dadosPessoais").get("NomeMae").asString)
        // The civil status label "Viúvo(a)" is expected to be stored as code 4. For a foreign
        // birthplace the state is expected to be saved as "XX".
        assertEquals(4, maria("dadosPessoais").get("CodigoEstadoCivil").asInt)
        assertEquals("XX", maria("dadosPessoais").get("UfNaturalidade").asString)
        assertEquals("LISBOA", maria("dadosPessoais").get("Naturalidade").asString)
        assertEquals("554433221", maria("dadosPessoais").get("IdentidadeRG").asString)
        assertEquals(2, maria("dadosPessoais").get("CodigoEscolaridade").asInt)
        assertEquals("S", status("StatusDadosPessoais"))
    }

    @Test
    fun bankDetailsLoadTheAgenciesOfTheChosenBankAndAreSaved() {
        val activity = holderOf("Maria Silva")
        activity.section("Dados bancários")
        // The account arrives prefilled from the stored bank details.
        val bank = settle(activity.at(R.id.bankDataFragment))
        assertEquals("12345-6", bank.requireView().findViewById<TextView>(R.id.et_digit_account).text.toString())
        // Changing the bank reloads its agency list. settle waits until that spinner has options
        // again, and the agency code checked below comes from that reload.
        bank.choose(R.id.spinner_bank, "Itaú Unibanco")
        settle(bank)
        bank.text(R.id.et_digit_account, "98765-4")
        // The bank details are a single screen, so it is left with its finish button instead of
        // the continue button.
        activity.step(R.id.bankDataFragment, R.id.holderMainFragment, R.id.btn_finish_reregistration)

        assertEquals(341, maria("dadosBancarios").get("CodigoBanco").asInt)
        assertEquals(910, maria("dadosBancarios").get("CodigoAgencia").asInt)
        assertEquals("98765-4", maria("dadosBancarios").get("ContaCorrente").asString)
        assertEquals("S", status("StatusDadosBancarios"))
    }

    @Test
    fun contactsFindTheAddressByCepThenSavePhonesAndEmail() {
        val activity = holderOf("Maria Silva")
        activity.section("Contatos")
        val address = settle(activity.at(R.id.contactAddressFragment))
        // An unknown CEP only raises a toast and leaves the form as it was, so the same screen is
        // reused for the next search.
        address.text(R.id.et_cep, "99999999")
        address.click(R.id.btn_cep_search)
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == "Este cep não foi encontrado" }, 5000))

        address.text(R.id.et_cep, "20040020")
        address.click(R.id.btn_cep_search)
        // A found CEP fills the street asynchronously, so the test waits for it before typing the
        // number.
        assertTrue(AndroidHost.waitFor({ address.requireView().findViewById<TextView>(R.id.et_street).text.toString() == "Rio Branco" }, 5000))
        address.text(R.id.et_number, "156")
        activity.step(R.id.contactAddressFragment, R.id.contactTelephoneFragment).text(R.id.et_telephone, "2233-4455")
        activity.step(R.id.contactTelephoneFragment, R.id.contactCellphoneFragment)
        activity.step(R.id.contactCellphoneFragment, R.id.contactEmailFragment).text(R.id.et_email, "maria@example.org")
        activity.step(R.id.contactEmailFragment, R.id.holderMainFragment)

        val saved = maria("contatos")
        // The CEP is stored as a number, and the state and city code come from the CEP lookup. The
        // phone typed as "2233-4455" is stored as digits only, "22334455".
        assertEquals(20040020L, saved.get("Cep").asLong)
        assertEquals("RJ", saved.get("UF").asString)
        assertEquals("3304557", saved.get("CodigoCidade").asString)
        assertEquals("22334455", saved.get("Telefone").asString)
        assertEquals("maria@example.org", saved.get("Email").asString)
        assertEquals("S", status("StatusContatos"))
    }

    /** On a list screen, picks its first stored entry (the last row, "a new one", is picked by default) and goes on. */
    private fun ReregistrationActivity.pickFirst(from: Int, to: Int): Fragment {
        val list = at(from).requireView().findViewById<RecyclerView>(R.id.rv_contact_item)
        // More than one row means at least one stored entry is present besides the row that is
        // already picked.
        assertTrue(AndroidHost.waitFor({ (list.adapter?.itemCount ?: 0) > 1 }, 5000))
        // laidOut forces the rows to exist as children, so child 0 is the first stored entry.
        laidOut(list).getChildAt(0).findViewById<View>(R.id.rb_item).performClick()
        return step(from, to)
    }

    @Test
    fun contactListFormsOfferTheStoredAddressPhonesAndEmails() {
        // With EnderecoFlag false, the Contatos section opens on the list screens below instead of
        // the blank address form.
        server.state().getAsJsonObject("reregistration").getAsJsonObject("123456")
            .getAsJsonArray("pessoas")[0].asJsonObject.addProperty("EnderecoFlag", false)
        val dados = server.state().getAsJsonObject("reregistration").getAsJsonObject("123456").getAsJsonObject("dados").getAsJsonObject("123456")
        // Places a copy of the first stored address at the front of the list, with another street
        // and no landline. The original entries stay after it.
        val withoutLandline = dados.getAsJsonArray("enderecos")[0].asJsonObject.deepCopy()
        withoutLandline.addProperty("Endereco", "Rua Harmonia")
        withoutLandline.addProperty("Telefone", "")
        dados.add("enderecos", com.google.gson.JsonArray().apply { add(withoutLandline); addAll(dados.getAsJsonArray("enderecos")) })
        val activity = holderOf("Maria Silva")
        activity.section("Contatos")
        val addresses = activity.at(R.id.contactAddressListFragment).requireView().findViewById<RecyclerView>(R.id.rv_contact_item)
        // The original stored address must still be listed below the inserted copy.
        assertTrue(AndroidHost.waitFor({ row(addresses, "Avenida Paulista 100, Apto 12, Bela Vista, São Paulo") != null }, 5000))
        activity.pickFirst(R.id.contactAddressListFragment, R.id.contactTelephoneListFragment)
        activity.pickFirst(R.id.contactTelephoneListFragment, R.id.contactCellphoneListFragment)
        // Picking from the cellphone list leads to the cellphone form, where a new number is
        // typed. It is saved without the dash.
        activity.pickFirst(R.id.contactCellphoneListFragment, R.id.contactCellphoneFragment).text(R.id.et_cellphone, "99887-7665")
        activity.step(R.id.contactCellphoneFragment, R.id.contactEmailListFragment)
        activity.pickFirst(R.id.contactEmailListFragment, R.id.contactEmailFragment)
        activity.step(R.id.contactEmailFragment, R.id.holderMainFragment)

        assertEquals("998877665", maria("contatos").get("Celular").asString)
        // The address comes from the inserted first entry. Because that entry has no landline, the
        // first telephone row is a stored phone, which is why Telefone is not empty.
        assertEquals("Rua Harmonia", maria("contatos").get("Endereco").asString)
        assertEquals("32345678", maria("contatos").get("Telefone").asString)
        assertEquals("maria.silva@example.com", maria("contatos").get("Email").asString)
    }

    @Test
    fun ppeIsSaved() {
        val activity = holderOf("Maria Silva")
        activity.section("Pessoa politicamente exposta (PPE)")
        // settle makes sure the yes/no spinner has its options before the answer is chosen.
        settle(activity.at(R.id.ppeFragment)).choose(R.id.spinner_ppe_question, "SIM")
        activity.step(R.id.ppeFragment, R.id.holderMainFragment, R.id.btn_finish_reregistration)
        assertEquals("S", maria("ppe").get("PoliticamenteExposto").asString)
        assertEquals("S", status("StatusPPE"))
    }

    @Test
    fun aDependantsFatcaAnswersAreKeptAcrossItsStepsAndSaved() {
        val activity = holderOf("Ana Silva")
        activity.section("FATCA")
        // The answer to question 1 is given on the second screen and has to survive three more
        // steps before it is saved.
        activity.step(R.id.facta01Fragment, R.id.facta02Fragment).choose(R.id.spinner_facta_question_1, "SIM")
        activity.step(R.id.facta02Fragment, R.id.facta03Fragment)
        activity.step(R.id.facta03Fragment, R.id.facta04Fragment)
        val last = activity.step(R.id.facta04Fragment, R.id.facta05Fragment)
        settle(last).choose(R.id.spinner_facta_question_11, "SIM")
        // Answering question 11 with yes reveals the NIF field.
        assertTrue(AndroidHost.waitFor({ last.requireView().findViewById<android.view.View>(R.id.til_nif).visibility == android.view.View.VISIBLE }, 5000))
        last.text(R.id.et_nif, "PT123456789")
        activity.step(R.id.facta05Fragment, R.id.holderMainFragment)

        val ana = server.state().getAsJsonObject("reregistration").getAsJsonObject("123456")
        // Ana is the dependant stored under dados key 123458 and third in pessoas, so her status
        // is read from index 2 and not through status().
        val fatca = ana.getAsJsonObject("dados").getAsJsonObject("123458").getAsJsonObject("fatca")
        assertEquals("S", fatca.getAsJsonArray("respostas")[0].asJsonObject.get("resposta").asString)
        assertEquals("PT123456789", fatca.get("NIF").asString)
        assertEquals("S", ana.getAsJsonArray("pessoas")[2].asJsonObject.get("StatusFATCA").asString)
    }

    @Test
    fun otherDataIsSaved() {
        val activity = holderOf("Maria Silva")
        activity.section("Outros")
        val others = activity.step(R.id.others01Fragment, R.id.others02Fragment)
        // Recomputed on each call, because the situation options are replaced whenever the
        // relationship changes.
        val situations = { others.requireView().findViewById<android.widget.Spinner>(R.id.spinner_dependent_situacion).adapter.count }
        others.choose(R.id.spinner_relationship, "Pai/Mãe")
        // "Pai/Mãe" offers 2 situations and "Filho(a)" offers 3. Waiting for each count shows that
        // the list follows the relationship.
        assertTrue(AndroidHost.waitFor({ situations() == 2 }, 5000))
        others.choose(R.id.spinner_relationship, "Filho(a)")
        assertTrue(AndroidHost.waitFor({ situations() == 3 }, 5000))
        others.choose(R.id.spinner_dependent_situacion, "Universitário")
        // Goes through screen() rather than the others fragment, which may not be the primary
        // fragment once the situations reload.
        activity.screen().click(R.id.cb_ir_dependent)
        activity.step(R.id.others02Fragment, R.id.holderMainFragment)
        // The test expects "Filho(a)" to be stored as code 3, "Universitário" as 2, and the
        // checked box as IR "S".
        assertEquals(3, maria("outros").get("codigoParentesco").asInt)
        assertEquals(2, maria("outros").get("codigoSituacao").asInt)
        assertEquals("S", maria("outros").get("IR").asString)
        assertEquals("S", status("StatusOutros"))
    }
}
