/*
 * Registers ViewModel classes with Dagger so they can be looked up by class. The first binding
 * makes GardeRiaViewModelFactory the answer whenever a ViewModelProvider.Factory is requested.
 * Each remaining method adds one entry to a multibound Map. The entry's key is the class named in
 * its ViewModelKey, and its value is that class's instance widened to ViewModel. The module holds
 * no state, and the order of its methods has no effect on the resulting map.
 */
package br.com.garderia.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import br.com.garderia.ui.refund.armDetail.ArmDetailViewModel
import br.com.garderia.viewmodel.AccreditedNetworkFavoritesListViewModel
import br.com.garderia.viewmodel.AccreditedNetworkFullListViewModel
import br.com.garderia.viewmodel.AccreditedNetworkListDetailViewModel
import br.com.garderia.viewmodel.AccreditedNetworkSpecialtyViewModel
import br.com.garderia.viewmodel.ArmViewModel
import br.com.garderia.viewmodel.BenefitSimulatorViewModel
import br.com.garderia.viewmodel.CompleteHistoryViewModel
import br.com.garderia.viewmodel.CoparticipationDetailViewModel
import br.com.garderia.viewmodel.CoparticipationViewModel
import br.com.garderia.viewmodel.CustomServiceViewModel
import br.com.garderia.viewmodel.DebitDetailViewModel
import br.com.garderia.viewmodel.DebitsConsultationViewModel
import br.com.garderia.viewmodel.DentalBalanceViewModel
import br.com.garderia.viewmodel.FilterAccreditedTypeViewModel
import br.com.garderia.viewmodel.FilterCityViewModel
import br.com.garderia.viewmodel.FilterHealthInsuranceViewModel
import br.com.garderia.viewmodel.FilterNeighborhoodViewModel
import br.com.garderia.viewmodel.FilterQualificationViewModel
import br.com.garderia.viewmodel.FilterStateViewModel
import br.com.garderia.viewmodel.FutureContributionDetailViewModel
import br.com.garderia.viewmodel.FutureContributionsViewModel
import br.com.garderia.viewmodel.HomeViewModel
import br.com.garderia.viewmodel.IncomeTypeViewModel
import br.com.garderia.viewmodel.KeepContributingStep01ViewModel
import br.com.garderia.viewmodel.KeepContributingStep02ViewModel
import br.com.garderia.viewmodel.LoginViewModel
import br.com.garderia.viewmodel.MedicamentSelectViewModel
import br.com.garderia.viewmodel.MedicationBalanceViewModel
import br.com.garderia.viewmodel.MembershipCardViewModel
import br.com.garderia.viewmodel.NotificationViewModel
import br.com.garderia.viewmodel.PaycheckViewModel
import br.com.garderia.viewmodel.PaymentMethodViewModel
import br.com.garderia.viewmodel.PlanDetailsActiveViewModel
import br.com.garderia.viewmodel.PlanDetailsRetiredViewModel
import br.com.garderia.viewmodel.PrescriptionDetailViewModel
import br.com.garderia.viewmodel.PrescriptionHistoryViewModel
import br.com.garderia.viewmodel.PrescriptionStep01ViewModel
import br.com.garderia.viewmodel.PrescriptionStep02ViewModel
import br.com.garderia.viewmodel.ProfitabilityHistoryViewModel
import br.com.garderia.viewmodel.GardeRiaViewModelFactory
import br.com.garderia.viewmodel.RefundArmFilesViewModel
import br.com.garderia.viewmodel.RefundAttachFilesViewModel
import br.com.garderia.viewmodel.RefundBeneficiaryViewModel
import br.com.garderia.viewmodel.RefundConfirmationViewModel
import br.com.garderia.viewmodel.RefundFormViewModel
import br.com.garderia.viewmodel.RefundTypeStep02ViewModel
import br.com.garderia.viewmodel.RefundViewModel
import br.com.garderia.viewmodel.RetirementStep01ViewModel
import br.com.garderia.viewmodel.SegundaViaBoletosViewModel
import br.com.garderia.viewmodel.SummaryViewModel
import br.com.garderia.viewmodel.UserViewModel
import br.com.garderia.viewmodel.WelfareViewModel
import br.com.garderia.viewmodel.reregistration.HolderMainViewModel
import br.com.garderia.viewmodel.reregistration.ParticipantsViewModel
import br.com.garderia.viewmodel.reregistration.PersonalData01ViewModel
import br.com.garderia.viewmodel.reregistration.ReregistrationMessageViewModel
import br.com.garderia.viewmodel.reregistration.ReregistrationViewModel

import dagger.Binds
import dagger.multibindings.IntoMap

@Suppress("unused")
@dagger.Module
abstract class ViewModelModule {
    /**
     * Screens that ask for a ViewModelProvider.Factory receive GardeRiaViewModelFactory. Any
     * component that uses this module needs a way to construct that factory.
     */
    @Binds
    abstract fun bindViewModelFactory(factoryGardeRia: GardeRiaViewModelFactory): ViewModelProvider.Factory

    /**
     * The parameter type tells Dagger what to construct, and returning ViewModel lets all entries
     * share one map value type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccreditedNetworkFavoritesListViewModel::class)
    abstract fun bindAccreditedNetworkFavoritesListViewModel(accreditedNetworkFavoritesListViewModel: AccreditedNetworkFavoritesListViewModel): ViewModel

    /**
     * Key and parameter name the same class, so a lookup by this class returns this type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccreditedNetworkFullListViewModel::class)
    abstract fun bindAccreditedNetworkFullListViewModel(accreditedNetworkFullListViewModel: AccreditedNetworkFullListViewModel): ViewModel

    /**
     * Adding a second entry with this same key to the same map fails Dagger at build time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccreditedNetworkListDetailViewModel::class)
    abstract fun bindAccreditedNetworkListDetailViewModel(accreditedNetworkListDetailViewModel: AccreditedNetworkListDetailViewModel): ViewModel

    /**
     * Only the ViewModelKey decides the entry; the plural method name has no effect on lookup.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccreditedNetworkSpecialtyViewModel::class)
    abstract fun bindAccreditedNetworkSpecialtiesViewModel(accreditedNetworkSpecialtyViewModel: AccreditedNetworkSpecialtyViewModel): ViewModel

    /**
     * This class comes from the ui.refund.armDetail package, yet it lands in the same map as the
     * others.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ArmDetailViewModel::class)
    abstract fun bindArmDetailViewModel(armDetailViewModel: ArmDetailViewModel): ViewModel

    /**
     * Keyed separately from ArmDetailViewModel, so each class gets its own entry and its own
     * instance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ArmViewModel::class)
    abstract fun bindArmViewModel(armViewModel: ArmViewModel): ViewModel

    /**
     * Unless the class carries a Dagger scope, each request for this entry constructs a fresh
     * instance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BenefitSimulatorViewModel::class)
    abstract fun bindBenefitSimulatorViewModel(benefitSimulatorViewModel: BenefitSimulatorViewModel): ViewModel

    /**
     * Deleting an entry like this one removes the key from the map without any build error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CompleteHistoryViewModel::class)
    abstract fun bindCompleteHistoryViewModel(completeHistoryViewModel: CompleteHistoryViewModel): ViewModel

    /**
     * This entry is keyed by PaycheckViewModel; the Contracheque method name only sets its
     * alphabetical position here.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaycheckViewModel::class)
    abstract fun bindContrachequeViewModel(paycheckViewModel: PaycheckViewModel): ViewModel

    /**
     * The detail and list coparticipation screens use two keys, so they get distinct instances.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CoparticipationDetailViewModel::class)
    abstract fun bindCoparticipationDetailViewModel(coparticipationDetailViewModel: CoparticipationDetailViewModel): ViewModel

    /**
     * The map value is typed ViewModel, so a consumer has to cast it back to get
     * CoparticipationViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CoparticipationViewModel::class)
    abstract fun bindCoparticipationViewModel(coparticipationViewModel: CoparticipationViewModel): ViewModel

    /**
     * Dagger resolves CustomServiceViewModel's own constructor dependencies when it builds this
     * entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CustomServiceViewModel::class)
    abstract fun bindCustomServiceViewModel(customServiceViewModel: CustomServiceViewModel): ViewModel

    /**
     * With one key per class, the map cannot hold two DebitDetailViewModel entries.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DebitDetailViewModel::class)
    abstract fun bindDebitDetailViewModel(debitDetailViewModel: DebitDetailViewModel): ViewModel

    /**
     * The method says Debts while the key is DebitsConsultationViewModel; lookups use the key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DebitsConsultationViewModel::class)
    abstract fun bindDebtsConsultationViewModel(debitsConsultationViewModel: DebitsConsultationViewModel): ViewModel

    /**
     * This is the first of six Filter entries, and each filter class is its own key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FilterAccreditedTypeViewModel::class)
    abstract fun bindFilterAccreditedTypeViewModel(filterAccreditedTypeViewModel: FilterAccreditedTypeViewModel): ViewModel

    /**
     * The key is a class literal, so renaming FilterCityViewModel updates it along with the class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FilterCityViewModel::class)
    abstract fun bindFilterCityViewModel(filterCityViewModel: FilterCityViewModel): ViewModel

    /**
     * Built from its own constructor dependencies and not shared with any other filter entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FilterHealthInsuranceViewModel::class)
    abstract fun bindFilterHealthInsuranceViewModel(filterHealthInsuranceViewModel: FilterHealthInsuranceViewModel): ViewModel

    /**
     * Independent of FilterCityViewModel here; any link between their data lies outside this
     * binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FilterNeighborhoodViewModel::class)
    abstract fun bindFilterNeighborhoodViewModel(filterNeighborhoodViewModel: FilterNeighborhoodViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FilterQualificationViewModel::class)
    abstract fun bindFilterQualificationViewModel(filterQualificationViewModel: FilterQualificationViewModel): ViewModel

    /**
     * The last Filter entry; its key is FilterStateViewModel's Java class in the generated map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FilterStateViewModel::class)
    abstract fun bindFilterStateViewModel(filterStateViewModel: FilterStateViewModel): ViewModel

    /**
     * The detail entry for future contributions is keyed apart from the list entry below.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FutureContributionDetailViewModel::class)
    abstract fun bindFutureContributionDetailViewModel(futureContributionDetailViewModel: FutureContributionDetailViewModel): ViewModel

    /**
     * This is the list counterpart of the detail entry above, and they share no instance through
     * this map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FutureContributionsViewModel::class)
    abstract fun bindFutureContributionsViewModel(futureContributionsViewModel: FutureContributionsViewModel): ViewModel

    /**
     * Imported from viewmodel.reregistration; the package changes nothing beyond identifying the
     * class used as key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HolderMainViewModel::class)
    abstract fun bindHolderMainViewModel(holderMainViewModel: HolderMainViewModel): ViewModel

    /**
     * The parameter name is only a label, because the key and the type determine the binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(IncomeTypeViewModel::class)
    abstract fun bindIncomeTypeViewModel(incomeTypeViewModel: IncomeTypeViewModel): ViewModel

    /**
     * Step 01 and step 02 are separate keys, so each step gets its own instance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(KeepContributingStep01ViewModel::class)
    abstract fun bindKeepContributingStep01ViewModel(keepContributingStep01ViewModel: KeepContributingStep01ViewModel): ViewModel

    /**
     * This is the second step entry, so any data carried over from step 01 must travel outside
     * this binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(KeepContributingStep02ViewModel::class)
    abstract fun bindKeepContributingStep02ViewModel(keepContributingStep02ViewModel: KeepContributingStep02ViewModel): ViewModel

    /**
     * Because the map is consulted by class, only one LoginViewModel entry can exist.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(loginViewModel: LoginViewModel): ViewModel

    /**
     * The method name says MedicalPrescriptionHistory, but the entry is keyed by
     * PrescriptionHistoryViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PrescriptionHistoryViewModel::class)
    abstract fun bindMedicalPrescriptionHistoryViewModel(prescriptionHistory: PrescriptionHistoryViewModel): ViewModel

    /**
     * Dagger must be able to build MedicamentSelectViewModel, or the graph fails to compile.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MedicamentSelectViewModel::class)
    abstract fun bindMedicamentSelectViewModel(medicamentSelectViewModel: MedicamentSelectViewModel): ViewModel

    /**
     * If the map is injected with Provider values, this class is built only when its key is
     * requested.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MembershipCardViewModel::class)
    abstract fun bindMembershipCardViewModel(membershipCardViewModel: MembershipCardViewModel): ViewModel

    /**
     * If the map is injected with plain ViewModel values, NotificationViewModel is built together
     * with every other entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NotificationViewModel::class)
    abstract fun bindNotificationViewModel(notificationViewModel: NotificationViewModel): ViewModel

    /**
     * Another reregistration package class, bound into the same flat map as the rest.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ParticipantsViewModel::class)
    abstract fun bindParticipantsViewModel(participantsViewModel: ParticipantsViewModel): ViewModel

    /**
     * No qualifier is applied, so this entry joins the unqualified Map of ViewModel values.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentMethodViewModel::class)
    abstract fun bindPaymentMethodViewModel(paymentMethodViewModel: PaymentMethodViewModel): ViewModel

    /**
     * Only the 01 personal-data class appears in this module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PersonalData01ViewModel::class)
    abstract fun bindPersonalData01ViewModel(personalData01ViewModel: PersonalData01ViewModel): ViewModel

    /**
     * The active and retired plan detail screens use two keys, and the one used is chosen by class
     * at lookup.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PlanDetailsActiveViewModel::class)
    abstract fun bindPlanDetailsActiveViewModel(planDetailsActiveViewModel: PlanDetailsActiveViewModel): ViewModel

    /**
     * This is the retired counterpart of the entry above, and choosing between them happens where
     * the class is requested.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PlanDetailsRetiredViewModel::class)
    abstract fun bindPlanDetailsRetiredViewModel(planDetailsRetiredViewModel: PlanDetailsRetiredViewModel): ViewModel

    /**
     * The detail entry for prescriptions is separate from the history and step entries nearby.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PrescriptionDetailViewModel::class)
    abstract fun bindPrescriptionDetailViewModel(prescriptionDetailViewModel: PrescriptionDetailViewModel): ViewModel

    /**
     * Step 01 of the prescription flow is keyed apart from step 02.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PrescriptionStep01ViewModel::class)
    abstract fun bindPrescriptionStep01ViewModel(prescriptionStep01ViewModel: PrescriptionStep01ViewModel): ViewModel

    /**
     * The step 02 instance is built independently of the step 01 entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PrescriptionStep02ViewModel::class)
    abstract fun bindPrescriptionStep02ViewModel(prescriptionStep02ViewModel: PrescriptionStep02ViewModel): ViewModel

    /**
     * The instance is widened to ViewModel on insertion, and the concrete type is recovered only
     * by a cast.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfitabilityHistoryViewModel::class)
    abstract fun bindProfitabilityHistoryViewModel(profitabilityHistoryViewModel: ProfitabilityHistoryViewModel): ViewModel

    /**
     * This is one of seven Refund entries, and each refund class maps to its own instance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RefundArmFilesViewModel::class)
    abstract fun bindRefundArmFilesViewModel(refundArmFilesViewModel: RefundArmFilesViewModel): ViewModel

    /**
     * The attach-files and arm-files classes use different keys despite their similar names.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RefundAttachFilesViewModel::class)
    abstract fun bindRefundAttachFilesViewModel(refundAttachFilesViewModel: RefundAttachFilesViewModel): ViewModel

    /**
     * Removing this entry leaves RefundBeneficiaryViewModel without a map entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RefundBeneficiaryViewModel::class)
    abstract fun bindRefundBeneficiaryViewModel(refundBeneficiaryViewModel: RefundBeneficiaryViewModel): ViewModel

    /**
     * Nothing in this module orders the confirmation entry after the form or beneficiary entries.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RefundConfirmationViewModel::class)
    abstract fun bindRefundConfirmationViewModel(refundConfirmationViewModel: RefundConfirmationViewModel): ViewModel

    /**
     * Map position does not follow any screen flow, because map keys are unordered.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RefundFormViewModel::class)
    abstract fun bindRefundFormViewModel(refundFormViewModel: RefundFormViewModel): ViewModel

    /**
     * Only a Step02 refund type class is bound, and no Step01 counterpart appears here.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RefundTypeStep02ViewModel::class)
    abstract fun bindRefundTypeStep02ViewModel(refundTypeStep02ViewModel: RefundTypeStep02ViewModel): ViewModel

    /**
     * The plain RefundViewModel entry is distinct from every Refund-prefixed entry above.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RefundViewModel::class)
    abstract fun bindRefundViewModel(refundViewModel: RefundViewModel): ViewModel

    /**
     * The parameter is spelled reRegistration while the class uses Reregistration, and only the
     * class matters.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ReregistrationMessageViewModel::class)
    abstract fun bindReregistrationMessageViewModel(reRegistrationMessageViewModel: ReregistrationMessageViewModel): ViewModel

    /**
     * The main reregistration entry is separate from the HolderMain, Participants and
     * PersonalData01 keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ReregistrationViewModel::class)
    abstract fun bindReregistrationViewModel(reRegistrationViewModel: ReregistrationViewModel): ViewModel

    /**
     * The method name omits Step01, but the entry is keyed by RetirementStep01ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RetirementStep01ViewModel::class)
    abstract fun bindRetirementViewModel(retirementStep01ViewModel: RetirementStep01ViewModel): ViewModel

    /**
     * This entry is keyed by HomeViewModel, and the SaldoContribuicao method name plays no part in
     * lookups.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindSaldoContribuicaoViewModel(homeViewModel: HomeViewModel): ViewModel

    /**
     * The method name is SaldoMedicamento, and the key is MedicationBalanceViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MedicationBalanceViewModel::class)
    abstract fun bindSaldoMedicamentoViewModel(medicationBalanceViewModel: MedicationBalanceViewModel): ViewModel

    /**
     * The method name is SaldoOdontologico and the key is DentalBalanceViewModel, and lookups go
     * by the key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DentalBalanceViewModel::class)
    abstract fun bindSaldoOdontologicoViewModel(dentalBalanceViewModel: DentalBalanceViewModel): ViewModel

    /**
     * Here the key and the method name agree, both naming SegundaViaBoletosViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SegundaViaBoletosViewModel::class)
    abstract fun bindSegundaViaBoletosViewModel(segundaViaBoletosViewModel: SegundaViaBoletosViewModel): ViewModel

    /**
     * Like the others, this entry needs its constructor dependencies available in the component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SummaryViewModel::class)
    abstract fun bindSummaryViewModel(summaryViewModel: SummaryViewModel): ViewModel

    /**
     * Whether UserViewModel instances are shared depends on scoping outside this module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UserViewModel::class)
    abstract fun bindUserViewModel(userViewModel: UserViewModel): ViewModel

    /**
     * This is the last entry, and any new ViewModel needs its own method here with a matching key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WelfareViewModel::class)
    abstract fun bindWelfareViewModel(welfareViewModel: WelfareViewModel): ViewModel
}
