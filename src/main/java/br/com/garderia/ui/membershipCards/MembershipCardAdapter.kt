/*
 * Binds a list of MembershipCard records into RecyclerView rows. Each row is inflated from one
 * layout that holds three front/back container pairs, and the numeric membershipCardType picks
 * which pair is shown and filled. On bind, every back container is hidden, one front is made
 * visible, the card's text is written into that pair's views, and click listeners are attached to
 * that pair. Tapping either face calls showFrontCard or showBackCard, which first mark that
 * position as the only selected card in the shared mCards list and then swap the two containers'
 * visibility.
 */
package br.com.garderia.ui.membershipCards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.MembershipCard

/**
 * The adapter's view holder type is the generic RecyclerView.ViewHolder, so binding reaches every
 * view through holder.itemView.findViewById rather than through fields on the holder.
 */
class MembershipCardAdapter(listOfMembershipCards: List<MembershipCard>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This list is read by getItemCount, onBindViewHolder and onClickCard, and its elements'
     * isSelected flags are changed in place. Assigning a new list is picked up only when the
     * RecyclerView is told through the adapter's notify methods.
     */
    var mCards: List<MembershipCard> = listOfMembershipCards

    /**
     * getItemViewType is not overridden, so viewType is always the default and every row inflates
     * the same layout holding all three card variants. attachToRoot is false because the
     * RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembershipCardsViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.membership_card_list_item, parent, false)


        return MembershipCardsViewHolder(view)
    }

    /**
     * Row count follows the list size, and an empty list shows no rows.
     */
    override fun getItemCount() = mCards.size

    /**
     * Rows are recycled, so this method has to reset every container it may have changed on an
     * earlier bind before it shows the current card.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The position comes from the RecyclerView and stays within 0 until mCards.size minus 1 as
        // long as the list is not changed without notifying the adapter.
        val membershipCard = mCards[position]

        // A recycled row may still be showing a back face from a tap on another card, so all three
        // backs are hidden before any type-specific setup.
        holder.itemView.findViewById<ConstraintLayout>(R.id.clBackMembershipCardContainer01).visibility = View.INVISIBLE
        holder.itemView.findViewById<ConstraintLayout>(R.id.clBackMembershipCardContainer02).visibility = View.INVISIBLE
        holder.itemView.findViewById<ConstraintLayout>(R.id.clBackMembershipCardContainer03).visibility = View.INVISIBLE

        // The type string is parsed again for each branch. A non-numeric value throws
        // NumberFormatException from Integer.parseInt during binding. A number other than 0, 1 or
        // 2 matches no branch, so the recycled row keeps whatever front visibility, listeners and
        // text it last had.
        if (Integer.parseInt(membershipCard.membershipCardType) == 0) {
            // Only the front containers are switched per type here. Every back container was
            // hidden above, so each bound row starts on its front face.
            holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer01).visibility = View.VISIBLE
            // The other two fronts are hidden so that a row last bound to type 1 or 2 does not
            // overlap the type 0 card.
            holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer02).visibility = View.INVISIBLE
            holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer03).visibility = View.INVISIBLE

            // The lambda captures the position of this bind. That index is the one marked selected
            // when the back face is tapped.
            holder.itemView.findViewById<ConstraintLayout>(R.id.clBackMembershipCardContainer01).setOnClickListener {
                showFrontCard(position, holder.itemView.findViewById<ConstraintLayout>(R.id.clBackMembershipCardContainer01), holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer01))
            }

            // Tapping the front calls showBackCard with the front first and the back second,
            // matching that method's parameter order.
            holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer01).setOnClickListener {
                showBackCard(position, holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer01), holder.itemView.findViewById<ConstraintLayout>(R.id.clBackMembershipCardContainer01))
            }

            // The plain fields are copied as they are. Only the lack and lack-expiration fields
            // below get their case changed.
            holder.itemView.findViewById<TextView>(R.id.tvBeneficaryFullName_01).text = membershipCard.beneficiary

            holder.itemView.findViewById<TextView>(R.id.tvIdentifierCode_01).text = membershipCard.identifierCode
            holder.itemView.findViewById<TextView>(R.id.tvPlanType_01).text = membershipCard.planType
            holder.itemView.findViewById<TextView>(R.id.tvExpirationDate_01).text = membershipCard.expirationDate
            holder.itemView.findViewById<TextView>(R.id.tvClassType_01).text = membershipCard.classType
            holder.itemView.findViewById<TextView>(R.id.tvCNS_01).text = membershipCard.cns
            holder.itemView.findViewById<TextView>(R.id.tvAccomodation_01).text = membershipCard.accommodation
            // Each lack value is lower-cased with the default locale, and then only its first
            // character is upper-cased. For example, "ABC DEF" becomes "abc def" and then "Abc
            // def".
            holder.itemView.findViewById<TextView>(R.id.tvLack1_01).text = membershipCard.lack1.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLack2_01).text = membershipCard.lack2.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLack3_01).text = membershipCard.lack3.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLack4_01).text = membershipCard.lack4.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLack5_01).text = membershipCard.lack5.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLack6_01).text = membershipCard.lack6.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate1_01).text = membershipCard.lackExpirationDate1.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate2_01).text = membershipCard.lackExpirationDate2.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate3_01).text = membershipCard.lackExpirationDate3.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate4_01).text = membershipCard.lackExpirationDate4.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate5_01).text = membershipCard.lackExpirationDate5.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate6_01).text = membershipCard.lackExpirationDate6.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvCentralPhone_01).text = membershipCard.centralPhone
            // idFrg is converted with toString, so it is not a String in the model, unlike the
            // fields above.
            holder.itemView.findViewById<TextView>(R.id.tvIDFRG_01).text = membershipCard.idFrg.toString()
        } else if (Integer.parseInt(membershipCard.membershipCardType) == 1) {
            // Type 1 uses the second container pair. Its setup follows the type 0 branch, with the
            // pair-02 container ids swapped in.
            holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer01).visibility = View.INVISIBLE
            holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer02).visibility = View.VISIBLE
            holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer03).visibility = View.INVISIBLE

            // As in the other branches, this listener holds the position and container references
            // from the bind that set it.
            holder.itemView.findViewById<ConstraintLayout>(R.id.clBackMembershipCardContainer02).setOnClickListener {
                showFrontCard(position, holder.itemView.findViewById<ConstraintLayout>(R.id.clBackMembershipCardContainer02), holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer02))
            }

            holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer02).setOnClickListener {
                showBackCard(position, holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer02), holder.itemView.findViewById<ConstraintLayout>(R.id.clBackMembershipCardContainer02))
            }

            // The first seven view ids in this branch have no underscore before 02, while the lack
            // and phone views do. Renaming layout ids has to keep these lookups in step.
            holder.itemView.findViewById<TextView>(R.id.tvBeneficaryFullName02).text = membershipCard.beneficiary
            holder.itemView.findViewById<TextView>(R.id.tvIdentifierCode02).text = membershipCard.identifierCode
            holder.itemView.findViewById<TextView>(R.id.tvPlanType02).text = membershipCard.planType
            holder.itemView.findViewById<TextView>(R.id.tvExpirationDate02).text = membershipCard.expirationDate
            holder.itemView.findViewById<TextView>(R.id.tvClassType02).text = membershipCard.classType
            holder.itemView.findViewById<TextView>(R.id.tvCNS02).text = membershipCard.cns
            holder.itemView.findViewById<TextView>(R.id.tvAccomodation02).text = membershipCard.accommodation
            holder.itemView.findViewById<TextView>(R.id.tvLack1_02).text = membershipCard.lack1.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLack2_02).text = membershipCard.lack2.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLack3_02).text = membershipCard.lack3.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLack4_02).text = membershipCard.lack4.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLack5_02).text = membershipCard.lack5.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLack6_02).text = membershipCard.lack6.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate1_02).text = membershipCard.lackExpirationDate1.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate2_02).text = membershipCard.lackExpirationDate2.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate3_02).text = membershipCard.lackExpirationDate3.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate4_02).text = membershipCard.lackExpirationDate4.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate5_02).text = membershipCard.lackExpirationDate5.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate6_02).text = membershipCard.lackExpirationDate6.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvCentralPhone_02).text = membershipCard.centralPhone
            holder.itemView.findViewById<TextView>(R.id.tvIDFRG_02).text = membershipCard.idFrg.toString()
        } else if (Integer.parseInt(membershipCard.membershipCardType) == 2) {
            // Type 2 uses the third container pair. It is the only variant that also has a seventh
            // lack and lack-expiration row.
            holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer01).visibility = View.INVISIBLE
            holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer02).visibility = View.INVISIBLE
            holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer03).visibility = View.VISIBLE

            // Back-to-front tap for the third pair.
            holder.itemView.findViewById<ConstraintLayout>(R.id.clBackMembershipCardContainer03).setOnClickListener {
                showFrontCard(position, holder.itemView.findViewById<ConstraintLayout>(R.id.clBackMembershipCardContainer03), holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer03))
            }

            // Front-to-back tap for the third pair.
            holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer03).setOnClickListener {
                showBackCard(position, holder.itemView.findViewById<ConstraintLayout>(R.id.clFrontMembershipCardContainer03), holder.itemView.findViewById<ConstraintLayout>(R.id.clBackMembershipCardContainer03))
            }

            // Text for type 2 is written into the pair-03 views. Most of these ids end in _03.
            holder.itemView.findViewById<TextView>(R.id.tvBeneficaryFullName_03).text = membershipCard.beneficiary
            holder.itemView.findViewById<TextView>(R.id.tvIdentifierCode_03).text = membershipCard.identifierCode
            holder.itemView.findViewById<TextView>(R.id.tvPlanType_03).text = membershipCard.planType
            holder.itemView.findViewById<TextView>(R.id.tvExpirationDate_03).text = membershipCard.expirationDate
            holder.itemView.findViewById<TextView>(R.id.tvClassType_03).text = membershipCard.classType
            holder.itemView.findViewById<TextView>(R.id.tvCNS_03).text = membershipCard.cns
            holder.itemView.findViewById<TextView>(R.id.tvAccomodation_03).text = membershipCard.accommodation
            holder.itemView.findViewById<TextView>(R.id.tvLack1_03).text = membershipCard.lack1.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLack2_03).text = membershipCard.lack2.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLack3_03).text = membershipCard.lack3.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLack4_03).text = membershipCard.lack4.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLack5_03).text = membershipCard.lack5.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLack6_03).text = membershipCard.lack6.toLowerCase().capitalize()
            // lack7 is nullable. A null value makes the whole safe-call chain null, and a TextView
            // given null text shows an empty string.
            holder.itemView.findViewById<TextView>(R.id.tvLack7_03).text = membershipCard.lack7?.toLowerCase()?.capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate1_03).text = membershipCard.lackExpirationDate1.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate2_03).text = membershipCard.lackExpirationDate2.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate3_03).text = membershipCard.lackExpirationDate3.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate4_03).text = membershipCard.lackExpirationDate4.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate5_03).text = membershipCard.lackExpirationDate5.toLowerCase().capitalize()
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate6_03).text = membershipCard.lackExpirationDate6.toLowerCase().capitalize()
            // lackExpirationDate7 is nullable in the same way as lack7, with the same empty result
            // when it is null.
            holder.itemView.findViewById<TextView>(R.id.tvLackExpirationDate7_03).text = membershipCard.lackExpirationDate7?.toLowerCase()?.capitalize()
            // The view id is named differently from tvCentralPhone in the other two variants, but
            // it receives the same centralPhone value.
            holder.itemView.findViewById<TextView>(R.id.tvCentral2Phone_03).text = membershipCard.centralPhone
            holder.itemView.findViewById<TextView>(R.id.tvIDFRG_03).text = membershipCard.idFrg.toString()
        }
    }

    /**
     * Both branches end in the same state, so a call always leaves the back hidden and the front
     * visible, whatever was showing before. The selection is updated first in any case.
     */
    private fun showFrontCard(position: Int, itemViewBack: View, itemViewFront: View) {
        onClickCard(position)
        if (itemViewBack.visibility == View.VISIBLE) {
            itemViewBack.visibility = View.INVISIBLE
            itemViewFront.visibility = View.VISIBLE
        } else {
            itemViewBack.visibility = View.INVISIBLE
            itemViewFront.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike showFrontCard, this toggles. If the front is visible, the card flips to its back.
     * Otherwise the front is restored and the back is hidden. For example, a front at VISIBLE
     * becomes INVISIBLE, and its back becomes VISIBLE.
     */
    private fun showBackCard(position: Int, itemViewFront: View, itemViewBack: View) {
        onClickCard(position)
        if (itemViewFront.visibility == View.VISIBLE) {
            itemViewFront.visibility = View.INVISIBLE
            itemViewBack.visibility = View.VISIBLE
        } else {
            itemViewFront.visibility = View.VISIBLE
            itemViewBack.visibility = View.INVISIBLE
        }
    }

    /**
     * After this call, exactly one card in mCards has isSelected set to true, namely the one at
     * the given position. No notify method is called here, so rows already on screen are not
     * rebound to reflect the change.
     */
    private fun onClickCard(position: Int) {

        //Clean
        for (membershipCard in mCards) {
            // Clearing every flag first keeps the single-selection rule even if several cards
            // arrived already marked selected.
            membershipCard.isSelected = false
        }

        // A position that is no longer valid for the current list throws IndexOutOfBoundsException
        // here. This is after the clearing loop, so at that point no card is left selected.
        mCards[position].isSelected = true

    }

}
