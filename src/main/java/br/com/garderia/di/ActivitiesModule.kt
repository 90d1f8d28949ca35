/*
 * Registers a long list of activities and fragments with dagger.android so that they can receive
 * their dependencies by field injection instead of building them. Each abstract method carries
 * @ContributesAndroidInjector. At compile time Dagger generates a small subcomponent for the
 * returned type and a factory that builds it, and adds that factory to a map keyed by the screen's
 * class. When a screen later asks dagger.android to inject it, the map is searched by the screen's
 * runtime class, and the match decides which generated subcomponent fills its fields.
 */
package br.com.garderia.di

import br.com.garderia.ui.accreditedNetwork.accreditedNetworkListDetail.AccreditedNetworkListDetailActivity
import br.com.garderia.ui.accreditedNetwork.favoriteList.AccreditedNetworkFavoritesListActivity
import br.com.garderia.ui.accreditedNetwork.filterAccreditedType.FilterAccreditedTypeActivity
import br.com.garderia.ui.accreditedNetwork.filterCity.FilterCityActivity
import br.com.garderia.ui.accreditedNetwork.filterGeneral.FilterGeneralActivity
import br.com.garderia.ui.accreditedNetwork.filterHealthInsurance.FilterHealthInsuranceActivity
import br.com.garderia.ui.accreditedNetwork.filterNeighborhood.FilterNeighborhoodActivity
import br.com.garderia.ui.accreditedNetwork.filterQualification.FilterQualificationTypeActivity
import br.com.garderia.ui.accreditedNetwork.filterState.FilterStateActivity
import br.com.garderia.ui.accreditedNetwork.fullList.AccreditedNetworkFullListActivity
import br.com.garderia.ui.accreditedNetwork.map.AccreditedNetworkMapActivity
import br.com.garderia.ui.accreditedNetwork.specialty.AccreditedNetworkSpecialtyActivity
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorFragment
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorNavActivity
import br.com.garderia.ui.benefitSimulator.IncomeTypeFragment
import br.com.garderia.ui.benefitSimulator.PaymentMethodFragment
import br.com.garderia.ui.benefitSimulator.SummaryFragment
import br.com.garderia.ui.benefitSimulator.instituteInformation.InstituteInformationActivity
import br.com.garderia.ui.benefitSimulator.instituteInformation.PortabilityActivity
import br.com.garderia.ui.benefitSimulator.keepContributing.FutureContributionDetailFragment
import br.com.garderia.ui.benefitSimulator.keepContributing.FutureContributionsFragment
import br.com.garderia.ui.benefitSimulator.keepContributing.KeepContributingStep01Fragment
import br.com.garderia.ui.benefitSimulator.keepContributing.KeepContributingStep02Fragment
import br.com.garderia.ui.benefitSimulator.retirement.RetirementStep01Fragment
import br.com.garderia.ui.biometry.BiometryActivity
import br.com.garderia.ui.common.MainActivity
import br.com.garderia.ui.coparticipation.CoparticipationDetailActivity
import br.com.garderia.ui.customService.CustomServiceFragment
import br.com.garderia.ui.customService.DebitDetailActivity
import br.com.garderia.ui.customService.DebitsConsultationActivity
import br.com.garderia.ui.dentalBalance.DentalBalanceActivity
import br.com.garderia.ui.health.HealthFragment
import br.com.garderia.ui.home.HomeFragment
import br.com.garderia.ui.home.HomeNotLoggedActivity
import br.com.garderia.ui.introduction.IntroductionActivity
import br.com.garderia.ui.login.LoginActivity
import br.com.garderia.ui.membershipCards.MembershipCardActivity
import br.com.garderia.ui.notifications.NotificationActivity
import br.com.garderia.ui.onboardingRefund.OnBoardingRefundActivity
import br.com.garderia.ui.paycheck.PaycheckFragment
import br.com.garderia.ui.planDetails.PlanDetailsActiveActivity
import br.com.garderia.ui.planDetails.PlanDetailsRetiredActivity
import br.com.garderia.ui.prescriptionPhotoGalery.PrescriptionDetailActivity
import br.com.garderia.ui.prescriptionPhotoGalery.PrescriptionHistoryCategoriesCategoriesActivity
import br.com.garderia.ui.prescriptionPhotoGalery.PrescriptionHistoryMonthListActivity
import br.com.garderia.ui.prescriptionPhotoGalery.PrescriptionStep01Activity
import br.com.garderia.ui.prescriptionPhotoGalery.PrescriptionStep02Activity
import br.com.garderia.ui.profitabilityHistory.CompleteHistoryActivity
import br.com.garderia.ui.profitabilityHistory.ProfitabilityHistoryActivity
import br.com.garderia.ui.refund.RefundActivity
import br.com.garderia.ui.refund.RefundAttachFilesActivity
import br.com.garderia.ui.refund.RefundConfirmationActivity
import br.com.garderia.ui.refund.RefundDetailActivity
import br.com.garderia.ui.refund.RefundFormActivity
import br.com.garderia.ui.refund.RefundTypeStep01Activity
import br.com.garderia.ui.refund.RefundTypeStep02Activity
import br.com.garderia.ui.refund.arm.ArmActivity
import br.com.garderia.ui.refund.armDetail.ArmDetailActivity
import br.com.garderia.ui.refundArm.beneficiary.RefundBeneficiaryActivity
import br.com.garderia.ui.refundArm.form.RefundArmFormActivity
import br.com.garderia.ui.refundArm.medicament.MedicamentSelectActivity
import br.com.garderia.ui.reregistration.ReregistrationActivity
import br.com.garderia.ui.reregistration.ReregistrationFragment
import br.com.garderia.ui.reregistration.ReregistrationMessageFragment
import br.com.garderia.ui.reregistration.ReregistrationProtocolFragment
import br.com.garderia.ui.reregistration.ReregistrationStartFragment
import br.com.garderia.ui.reregistration.bankData.BankDataFragment
import br.com.garderia.ui.reregistration.contact.ContactAddressFragment
import br.com.garderia.ui.reregistration.contact.ContactAddressListFragment
import br.com.garderia.ui.reregistration.contact.ContactCellphoneFragment
import br.com.garderia.ui.reregistration.contact.ContactCellphoneListFragment
import br.com.garderia.ui.reregistration.contact.ContactEmailFragment
import br.com.garderia.ui.reregistration.contact.ContactEmailListFragment
import br.com.garderia.ui.reregistration.contact.ContactFragment
import br.com.garderia.ui.reregistration.contact.ContactTelephoneFragment
import br.com.garderia.ui.reregistration.contact.ContactTelephoneListFragment
import br.com.garderia.ui.reregistration.corroborativeDocument.CorroborativeDocumentCameraFragment
import br.com.garderia.ui.reregistration.corroborativeDocument.CorroborativeDocumentConfirmFragment
import br.com.garderia.ui.reregistration.corroborativeDocument.CorroborativeDocumentFragment
import br.com.garderia.ui.reregistration.corroborativeDocument.CorroborativeDocumentFragmentList
import br.com.garderia.ui.reregistration.facta.Facta01Fragment
import br.com.garderia.ui.reregistration.facta.Facta02Fragment
import br.com.garderia.ui.reregistration.facta.Facta03Fragment
import br.com.garderia.ui.reregistration.facta.Facta04Fragment
import br.com.garderia.ui.reregistration.facta.Facta05Fragment
import br.com.garderia.ui.reregistration.holder.HolderMainFragment
import br.com.garderia.ui.reregistration.others.Others01Fragment
import br.com.garderia.ui.reregistration.others.Others02Fragment
import br.com.garderia.ui.reregistration.participantsList.ParticipantsFragment
import br.com.garderia.ui.reregistration.personalData.PersonalData01Fragment
import br.com.garderia.ui.reregistration.personalData.PersonalData02Fragment
import br.com.garderia.ui.reregistration.personalData.PersonalData03Fragment
import br.com.garderia.ui.reregistration.personalData.PersonalData04Fragment
import br.com.garderia.ui.reregistration.personalData.PersonalData05Fragment
import br.com.garderia.ui.reregistration.ppe.PPEFragment
import br.com.garderia.ui.reregistration.procurator.ProcuratorFragment
import br.com.garderia.ui.reregistration.proofLife.ProofLife01Fragment
import br.com.garderia.ui.reregistration.proofLife.ProofLifeDocCameraFragment
import br.com.garderia.ui.reregistration.proofLife.ProofLifeDocConfirmFragment
import br.com.garderia.ui.reregistration.proofLife.ProofLifeDocFragment
import br.com.garderia.ui.reregistration.proofLife.ProofLifeEndFragment
import br.com.garderia.ui.reregistration.proofLife.ProofLifeFaceCameraFragment
import br.com.garderia.ui.reregistration.proofLife.ProofLifeFaceConfirmFragment
import br.com.garderia.ui.reregistration.proofLife.ProofLifeFaceDocCameraFragment
import br.com.garderia.ui.reregistration.proofLife.ProofLifeFaceDocConfirmFragment
import br.com.garderia.ui.reregistration.proofLife.ProofLifeFaceDocFragment
import br.com.garderia.ui.reregistration.proofLife.ProofLifeFaceFragment
import br.com.garderia.ui.reregistration.proofLife.ProofLifeFragment
import br.com.garderia.ui.reregistration.proofLife.ProofLifeMessageFragment
import br.com.garderia.ui.settings.ReviewTutorialsActivity
import br.com.garderia.ui.settings.SettingsActivity
import br.com.garderia.ui.splash.SplashScreenActivity
import br.com.garderia.ui.tutorial.HomeTutorialActivity
import br.com.garderia.ui.user.UserProfileActivity
import br.com.garderia.ui.viaBoletos.SegundaViaBoletosActivity
import br.com.garderia.ui.welfare.WelfareFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The class is abstract because it only declares bindings for Dagger to generate and never has
 * instances or state. Internal keeps it inside this Kotlin module. No method here names extra
 * modules in its annotation. Each generated subcomponent is therefore a child that adds no
 * bindings of its own, and a screen can be given only what the component installing this module,
 * or that component's parents, provides.
 */
@Module
internal abstract class ActivitiesModule {


    /**
     * Activities
     */

    @ContributesAndroidInjector
    abstract fun contributeSplashScreenActivity(): SplashScreenActivity

    /**
     * The annotation declares no scope, so the generated subcomponent keeps nothing between calls.
     * Each injection of a MainActivity instance builds a fresh subcomponent from the factory.
     */
    @ContributesAndroidInjector
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun contributeIntroductionActivity(): IntroductionActivity

    @ContributesAndroidInjector
    abstract fun contributeHomeTutorialActivity(): HomeTutorialActivity

    /**
     * If this entry is removed while LoginActivity still asks to be injected, the build still
     * succeeds. The runtime lookup then finds no factory for the class, and dagger.android throws
     * IllegalArgumentException when the screen injects itself.
     */
    @ContributesAndroidInjector
    abstract fun contributeLoginActivity(): LoginActivity

    @ContributesAndroidInjector
    abstract fun contributeHomeNotLoggedActivity(): HomeNotLoggedActivity

    /**
     * BiometryActivity gets only the parent component's bindings. A new dependency for it must be
     * provided there, or Dagger reports a missing binding at compile time for this generated
     * subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun contributeBiometryActivity(): BiometryActivity

    @ContributesAndroidInjector
    abstract fun contributeUserProfileActivity(): UserProfileActivity

    @ContributesAndroidInjector
    abstract fun contributePlanDetailsActiveActivity(): PlanDetailsActiveActivity

    @ContributesAndroidInjector
    abstract fun contributePlanDetailsRetiredActivity(): PlanDetailsRetiredActivity

    /**
     * The method name and the returned class differ. Dagger keys the factory by the return type,
     * CoparticipationDetailActivity. Renaming the method changes only the names of the generated
     * classes, not which screen is served.
     */
    @ContributesAndroidInjector
    abstract fun contributeCoparticipationActivity(): CoparticipationDetailActivity

    @ContributesAndroidInjector
    abstract fun contributeDentalBalanceActivity(): DentalBalanceActivity

    /**
     * PortabilityActivity belongs to the benefit simulator's package but is registered here like
     * the others. Only the import ties the two together, so moving the class means updating that
     * import.
     */
    @ContributesAndroidInjector
    abstract fun contributePortabilityActivity(): PortabilityActivity

    @ContributesAndroidInjector
    abstract fun contributeDebitDetailActivity(): DebitDetailActivity

    /**
     * Declaring DebitsConsultationActivity a second time, here or in another module of the same
     * component, would put two factories under one map key. Dagger rejects that at compile time as
     * a duplicate binding.
     */
    @ContributesAndroidInjector
    abstract fun contributeDebitConsultationActivity(): DebitsConsultationActivity

    @ContributesAndroidInjector
    abstract fun contributeArmActivity(): ArmActivity

    @ContributesAndroidInjector
    abstract fun contributeRefundActivity(): RefundActivity

    @ContributesAndroidInjector
    abstract fun contributeRefundTypeStep01Activity(): RefundTypeStep01Activity

    @ContributesAndroidInjector
    abstract fun contributeRefundTypeStep02Activity(): RefundTypeStep02Activity

    @ContributesAndroidInjector
    abstract fun contributePrescriptionStep01Activity(): PrescriptionStep01Activity

    @ContributesAndroidInjector
    abstract fun contributePrescriptionStep02Activity(): PrescriptionStep02Activity

    /**
     * The lookup uses the concrete runtime class of the object being injected. A subclass of
     * PrescriptionHistoryCategoriesCategoriesActivity would not match this entry and would need
     * its own method.
     */
    @ContributesAndroidInjector
    abstract fun contributePrescriptionHistoryCategoriesActivity(): PrescriptionHistoryCategoriesCategoriesActivity

    @ContributesAndroidInjector
    abstract fun contributePrescriptionHistoryMonthListActivity(): PrescriptionHistoryMonthListActivity

    /**
     * The reregistration fragments further down are registered in this same module, not inside a
     * subcomponent for this activity. They cannot see bindings that exist only in
     * ReregistrationActivity's subcomponent, which here holds none anyway.
     */
    @ContributesAndroidInjector
    abstract fun contributeReregistrationActivity(): ReregistrationActivity

    @ContributesAndroidInjector
    abstract fun contributeNotificationActivity(): NotificationActivity

    @ContributesAndroidInjector
    abstract fun contributeReviewTutorialsActivity(): ReviewTutorialsActivity

    @ContributesAndroidInjector
    abstract fun contributeOnBoardingRefundActivity(): OnBoardingRefundActivity

    /**
     * Each filter screen gets its own separate subcomponent. Two filter activities share an
     * injected object only if the parent component binds it with a scope; otherwise each receives
     * its own instance.
     */
    @ContributesAndroidInjector
    abstract fun contributeFilterGeneralActivity(): FilterGeneralActivity

    @ContributesAndroidInjector
    abstract fun contributeFilterAccreditedTypeActivity(): FilterAccreditedTypeActivity

    @ContributesAndroidInjector
    abstract fun contributeFilterCityActivity(): FilterCityActivity

    @ContributesAndroidInjector
    abstract fun contributeFilterStateActivity(): FilterStateActivity

    @ContributesAndroidInjector
    abstract fun contributeFilterNeighborhoodActivity(): FilterNeighborhoodActivity

    @ContributesAndroidInjector
    abstract fun contributeFilterHealthInsuranceActivity(): FilterHealthInsuranceActivity

    @ContributesAndroidInjector
    abstract fun contributeFilterQualificationTypeActivity(): FilterQualificationTypeActivity

    @ContributesAndroidInjector
    abstract fun contributeAccreditedNetworkFullListActivity(): AccreditedNetworkFullListActivity

    @ContributesAndroidInjector
    abstract fun contributeAccreditedNetworkListDetailActivity(): AccreditedNetworkListDetailActivity

    @ContributesAndroidInjector
    abstract fun contributeAccreditedNetworkSpecialtiesActivity(): AccreditedNetworkSpecialtyActivity

    @ContributesAndroidInjector
    abstract fun contributeAccreditedNetworkFavoritesListActivity(): AccreditedNetworkFavoritesListActivity

    /**
     * Any dependency AccreditedNetworkMapActivity injects must come from the parent graph. Nothing
     * map-specific can be added here without listing a module in the annotation.
     */
    @ContributesAndroidInjector
    abstract fun contributeAccreditedNetworkMapActivity(): AccreditedNetworkMapActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun contributeInstituteInformationActivity(): InstituteInformationActivity

    @ContributesAndroidInjector
    abstract fun contributeMembershipCardActivity(): MembershipCardActivity

    @ContributesAndroidInjector
    abstract fun contributeProfitabilityHistoryActivity(): ProfitabilityHistoryActivity

    @ContributesAndroidInjector
    abstract fun contributeCompleteHistoryActivity(): CompleteHistoryActivity

    @ContributesAndroidInjector
    abstract fun contributeRefundDetailActivity(): RefundDetailActivity

    @ContributesAndroidInjector
    abstract fun contributeRefundFormActivity(): RefundFormActivity

    @ContributesAndroidInjector
    abstract fun contributeMedicamentSelectActivity(): MedicamentSelectActivity

    @ContributesAndroidInjector
    abstract fun contributeRefundArmFormActivity(): RefundArmFormActivity

    @ContributesAndroidInjector
    abstract fun contributeRefundBeneficiaryActivity(): RefundBeneficiaryActivity

    @ContributesAndroidInjector
    abstract fun contributeArmDetailActivity(): ArmDetailActivity

    @ContributesAndroidInjector
    abstract fun contributePrescriptionDetailActivity(): PrescriptionDetailActivity

    @ContributesAndroidInjector
    abstract fun contributeRefundConfirmationActivity(): RefundConfirmationActivity

    /**
     * The key is the class object itself, so matching at runtime depends on the type and never on
     * the text of its name.
     */
    @ContributesAndroidInjector
    abstract fun contributeSegundaViaBoletosActivity(): SegundaViaBoletosActivity

    @ContributesAndroidInjector
    abstract fun contributeRefundAttachFilesActivity(): RefundAttachFilesActivity

    /**
     * From here on the entries mostly return fragments. They are registered the same way and at
     * the same level as the activities, not nested under the activity that hosts them, so a
     * fragment receives only the parent component's bindings.
     */
    @ContributesAndroidInjector
    abstract fun contributeHomeFragment(): HomeFragment

    /**
     * The method name has no part in the lookup: the factory is keyed by CustomServiceFragment.
     * The same holds for the two entries that follow and for PaycheckFragment.
     */
    @ContributesAndroidInjector
    abstract fun contributeAtendimentoFragment(): CustomServiceFragment

    @ContributesAndroidInjector
    abstract fun contributeSaudeFragment(): HealthFragment

    @ContributesAndroidInjector
    abstract fun contributeWelfareFragment(): WelfareFragment

    @ContributesAndroidInjector
    abstract fun contributeContrachequeFragment(): PaycheckFragment

    @ContributesAndroidInjector
    abstract fun contributeReregistrationFragment(): ReregistrationFragment

    @ContributesAndroidInjector
    abstract fun contributeReregistrationMessageFragment(): ReregistrationMessageFragment

    @ContributesAndroidInjector
    abstract fun contributeReregistrationStartFragment(): ReregistrationStartFragment

    @ContributesAndroidInjector
    abstract fun contributeReregistrationProtocolFragment(): ReregistrationProtocolFragment

    /**
     * ContactFragment and each of its email, telephone, cellphone and address screens is a
     * separate entry. Leaving one out breaks only that fragment's injection, at runtime, not the
     * others.
     */
    @ContributesAndroidInjector
    abstract fun contributeContactFragment(): ContactFragment

    @ContributesAndroidInjector
    abstract fun contributeContactEmailFragment(): ContactEmailFragment

    @ContributesAndroidInjector
    abstract fun contributeContactEmailListFragment(): ContactEmailListFragment

    @ContributesAndroidInjector
    abstract fun contributeContactTelephoneFragment(): ContactTelephoneFragment

    @ContributesAndroidInjector
    abstract fun contributeContactTelephoneListFragment(): ContactTelephoneListFragment

    @ContributesAndroidInjector
    abstract fun contributeContactCellphoneFragment(): ContactCellphoneFragment

    @ContributesAndroidInjector
    abstract fun contributeContactCellphoneListFragment(): ContactCellphoneListFragment

    @ContributesAndroidInjector
    abstract fun contributeContactAddressFragment(): ContactAddressFragment

    @ContributesAndroidInjector
    abstract fun contributeContactAddressListFragment(): ContactAddressListFragment

    /**
     * The entry is keyed by the return type BankDataFragment. The number in the method name only
     * shows up in generated class names.
     */
    @ContributesAndroidInjector
    abstract fun contributeBankData02Fragment(): BankDataFragment

    @ContributesAndroidInjector
    abstract fun contributeParticipantsFragment(): ParticipantsFragment

    @ContributesAndroidInjector
    abstract fun contributeCorroborativeDocumentFragment(): CorroborativeDocumentFragment

    @ContributesAndroidInjector
    abstract fun contributeCorroborativeDocumentConfirmFragment(): CorroborativeDocumentConfirmFragment

    @ContributesAndroidInjector
    abstract fun contributeCorroborativeDocumentCameraFragment(): CorroborativeDocumentCameraFragment

    /**
     * The entry is keyed by CorroborativeDocumentFragmentList exactly as that class is declared.
     * The differently ordered words in the method name have no effect.
     */
    @ContributesAndroidInjector
    abstract fun contributeCorroborativeDocumentListFragment(): CorroborativeDocumentFragmentList

    @ContributesAndroidInjector
    abstract fun contributeProcuratorFragment(): ProcuratorFragment

    @ContributesAndroidInjector
    abstract fun contributeOthers01Fragment(): Others01Fragment

    @ContributesAndroidInjector
    abstract fun contributeOthers02Fragment(): Others02Fragment

    @ContributesAndroidInjector
    abstract fun contributePaymentMethodFragment(): PaymentMethodFragment

    @ContributesAndroidInjector
    abstract fun contributeHolderMainFragment(): HolderMainFragment

    /**
     * ProofLifeFragment and the ProofLife step fragments below are each injected independently.
     * Any object they share through injection must be scoped in the parent component, because
     * these subcomponents declare no scope.
     */
    @ContributesAndroidInjector
    abstract fun contributeProofLifeFragment(): ProofLifeFragment

    @ContributesAndroidInjector
    abstract fun contributeProofLife01Fragment(): ProofLife01Fragment

    /**
     * Facta02Fragment is listed before Facta01Fragment. Dagger reads each annotated method on its
     * own, so the order of entries affects neither code generation nor lookup.
     */
    @ContributesAndroidInjector
    abstract fun contributeFacta02Fragment(): Facta02Fragment

    @ContributesAndroidInjector
    abstract fun contributeFacta01Fragment(): Facta01Fragment

    @ContributesAndroidInjector
    abstract fun contributeFacta03Fragment(): Facta03Fragment

    @ContributesAndroidInjector
    abstract fun contributeFacta04Fragment(): Facta04Fragment

    @ContributesAndroidInjector
    abstract fun contributeFacta05Fragment(): Facta05Fragment

    /**
     * Each PersonalData step fragment has its own entry. A new step in this sequence needs a
     * matching method here, or it compiles but fails when it asks to be injected.
     */
    @ContributesAndroidInjector
    abstract fun contributePersonalData01Fragment(): PersonalData01Fragment

    @ContributesAndroidInjector
    abstract fun contributePersonalData02Fragment(): PersonalData02Fragment

    @ContributesAndroidInjector
    abstract fun contributePersonalData03Fragment(): PersonalData03Fragment

    @ContributesAndroidInjector
    abstract fun contributePersonalData04Fragment(): PersonalData04Fragment

    @ContributesAndroidInjector
    abstract fun contributePersonalData05Fragment(): PersonalData05Fragment

    @ContributesAndroidInjector
    abstract fun contributeProofLifeDocFragment(): ProofLifeDocFragment

    @ContributesAndroidInjector
    abstract fun contributeProofLifeDocCameraFragment(): ProofLifeDocCameraFragment

    @ContributesAndroidInjector
    abstract fun contributeProofLifeDocConfirmFragment(): ProofLifeDocConfirmFragment

    /**
     * FutureContributionDetailFragment sits among the proof-of-life entries. That placement has no
     * effect, since only the returned type is used.
     */
    @ContributesAndroidInjector
    abstract fun contributeFutureContributionDetailFragment(): FutureContributionDetailFragment

    @ContributesAndroidInjector
    abstract fun contributeProofLifeFaceDocCameraFragment(): ProofLifeFaceDocCameraFragment

    /**
     * Since no scope is declared, anything this confirm fragment shares with
     * ProofLifeFaceDocCameraFragment through injection has to come from a binding scoped in the
     * parent component.
     */
    @ContributesAndroidInjector
    abstract fun contributeProofLifeFaceDocConfirmFragment(): ProofLifeFaceDocConfirmFragment

    @ContributesAndroidInjector
    abstract fun contributeProofLifeFaceDocFragment(): ProofLifeFaceDocFragment

    @ContributesAndroidInjector
    abstract fun contributeProofLifeFaceFragment(): ProofLifeFaceFragment

    @ContributesAndroidInjector
    abstract fun contributeProofLifeFaceCameraFragment(): ProofLifeFaceCameraFragment

    @ContributesAndroidInjector
    abstract fun contributeProofLifeFaceConfirmFragment(): ProofLifeFaceConfirmFragment

    /**
     * KeepContributingStep01Fragment and KeepContributingStep02Fragment below are registered
     * separately. Each builds its own subcomponent when it is injected.
     */
    @ContributesAndroidInjector
    abstract fun contributeKeepContributingStep01Fragment(): KeepContributingStep01Fragment

    @ContributesAndroidInjector
    abstract fun contributeProofLifeMessageFragment(): ProofLifeMessageFragment

    @ContributesAndroidInjector
    abstract fun contributeFutureContributionsFragment(): FutureContributionsFragment

    @ContributesAndroidInjector
    abstract fun contributeKeepContributingStep02Fragment(): KeepContributingStep02Fragment
    /**
     * Adding a further step to this simulator flow means writing another annotated abstract method
     * like this one, returning the new fragment type.
     */
    @ContributesAndroidInjector
    abstract fun contributeRetirementStep01Fragment(): RetirementStep01Fragment

    @ContributesAndroidInjector
    abstract fun contributeBenefitSimulatorFragment(): BenefitSimulatorFragment

    /**
     * This entry returns an activity even though it sits among fragment entries. dagger.android
     * handles it by its type, not its position, so it is injected like the activities listed
     * earlier.
     */
    @ContributesAndroidInjector
    abstract fun contributeBenefitSimulatorNavActivity(): BenefitSimulatorNavActivity

    @ContributesAndroidInjector
    abstract fun contributeIncomeTypeFragment(): IncomeTypeFragment

    /**
     * SummaryFragment receives the same parent bindings as the other simulator fragments. It
     * shares an instance with them only when the parent component binds that instance with a
     * scope.
     */
    @ContributesAndroidInjector
    abstract fun contributeSummaryFragment(): SummaryFragment

    /**
     * PPEFragment is registered under its exact class. Renaming the class requires only that this
     * return type and its import follow.
     */
    @ContributesAndroidInjector
    abstract fun contributePPEFragment(): PPEFragment
    /**
     * The map holds a provider for this factory, so nothing for ProofLifeEndFragment is built
     * until one of its instances asks to be injected.
     */
    @ContributesAndroidInjector
    abstract fun contributeProofLifeEndFragment(): ProofLifeEndFragment
}
