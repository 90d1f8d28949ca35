/*
 * Shows membership cards in a horizontal list that snaps one card at a time, and shares the front
 * and back of the visible card as two images. onCreate sets up the screen. initView then gets the
 * view model, attaches this activity as its MembershipCardView and asks it to fetch cards. Results
 * come back through buildMembershipCardsList, showEmptyLayout, showError and the loading methods.
 * The share button is wired only once a list has been built, and its handler reads card views that
 * are currently laid out in the RecyclerView.
 */
package br.com.garderia.ui.membershipCards

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.util.ImageUtils
import br.com.garderia.viewmodel.MembershipCardViewModel
import br.com.garderia.vo.MembershipCard
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class MembershipCardActivity : DaggerAppCompatActivity(), MembershipCardView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService

    @Inject
    lateinit var membershipCardViewModel: MembershipCardViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_membership_card)
        supportActionBar?.hide()
        initView()
        onPreviousScreen()
    }

    private fun initView(){
        findViewById<RecyclerView>(R.id.rvMembershipCardLayout01).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvMembershipCardLayout01).setHasFixedSize(true)

        // The injected view model is replaced by the instance the provider keeps for this
        // activity, built by viewModelFactory. attachView must come before the fetch so that
        // results have a view to go to.
        membershipCardViewModel = ViewModelProviders.of(this, viewModelFactory).get(MembershipCardViewModel::class.java)
        membershipCardViewModel.attachView(this)

        membershipCardViewModel.fetchMembershipCards()
    }

    override fun buildMembershipCardsList(membershipCardsList: List<MembershipCard>) {
        findViewById<RecyclerView>(R.id.rvMembershipCardLayout01).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvMembershipCardLayout01).setHasFixedSize(true)

        val mAdapter = MembershipCardAdapter(membershipCardsList)
        findViewById<RecyclerView>(R.id.rvMembershipCardLayout01).adapter = mAdapter

        val snapHelper = PagerSnapHelper()
        // attachToRecyclerView throws if the RecyclerView already has a fling listener, so a later
        // list delivery skips re-attaching the snap helper that the first one set.
        if (findViewById<RecyclerView>(R.id.rvMembershipCardLayout01).onFlingListener == null)
            snapHelper.attachToRecyclerView(findViewById(R.id.rvMembershipCardLayout01))

        // Each call replaces the share click handler, which keeps this list, so sharing uses the
        // latest delivered cards.
        configureMemberchipCardShare(membershipCardsList)
    }

    private fun configureMemberchipCardShare(membershipCardsList: List<MembershipCard>){
        findViewById<ImageView>(R.id.iv_share).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {

                val bitMapList: ArrayList<Int> = arrayListOf()

                // Index of the first card that is at least partly on screen, used both to pick the
                // card's data and to find its item view.
                val item = (findViewById<RecyclerView>(R.id.rvMembershipCardLayout01).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // An empty type, or a type other than "0", "1" or "2", skips sharing entirely.
                if (membershipCardsList.isNotEmpty() && membershipCardsList[item].membershipCardType.isNotEmpty()) {
                    // child indexes of the front and back views for each card type
                    when (membershipCardsList[item].membershipCardType) {
                        "0" -> {
                            bitMapList.add(0)
                            bitMapList.add(1)
                        }
                        "1" -> {
                            bitMapList.add(2)
                            bitMapList.add(3)
                        }
                        "2" -> {
                            bitMapList.add(4)
                            bitMapList.add(5)
                        }
                        else -> {
                            return
                        }
                    }

                    // Temp file names join idFrg with a side suffix, e.g. idFrg 12 gives
                    // 12_carteira_frente and 12_carteira_tras.
                    val fileNameImg1 = membershipCardsList[item].idFrg.toString() + "_carteira_frente"
                    val imageUri01 = getMembershipCardImageFromView(item, fileNameImg1, bitMapList[0])

                    val fileNameImg2 = membershipCardsList[item].idFrg.toString() + "_carteira_tras"
                    val imageUri02 = getMembershipCardImageFromView(item, fileNameImg2, bitMapList[1])
                    // Both saves must return a Uri; a null from either one throws here before
                    // anything is shared.
                    shareImageUri(imageUri01!!, imageUri02!!)
                }
            }
        })
    }

    private fun getMembershipCardImageFromView(item: Int, fileNameImg: String, pos: Int): Uri?{
        // The item view at this adapter position must be a ConstraintLayout whose child at pos
        // holds that card side; pos comes from bitMapList, e.g. type 1 uses children 2 and 3.
        val holder = (findViewById<RecyclerView>(R.id.rvMembershipCardLayout01).layoutManager as LinearLayoutManager).findViewByPosition(item) as ConstraintLayout

        val bitMap01 = holder.getChildAt(pos)
        // The child view is drawn into a bitmap and written as a temporary image named
        // fileNameImg, whose Uri is returned.
        val bitMap = ImageUtils.viewToImage(bitMap01)

        return ImageUtils.saveTempImage(this, fileNameImg, bitMap)
    }

    override fun showEmptyLayout() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.empty_membership_card_alert_message))
        builder.setCancelable(true)
        builder.setNeutralButton(
            "Ok",
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    // Dismissing the dialog also closes the screen, since there are no cards to
                    // show.
                    finish()
                }
            })
        builder.show()
    }

    override fun showError(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        // toast.view can be null, in which case the custom background is skipped and the default
        // toast is shown.
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()

    }

    private fun onPreviousScreen(){
        findViewById<ImageView>(R.id.imgvArrowMembershipCard).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
    }

    override fun showLoading() {
        findViewById<ProgressBar>(R.id.progressBarMembershipCard).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<ProgressBar>(R.id.progressBarMembershipCard).visibility = View.GONE
    }

    private fun shareImageUri(uri01: Uri, uri02: Uri) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.putExtra(Intent.EXTRA_STREAM, arrayListOf(uri01, uri02))
        // Lets the receiving app read both image Uris without needing its own storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/png"
        startActivity(intent)
    }

}
