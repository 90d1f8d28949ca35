package br.com.garderia.home

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.stub.AndroidHost
import br.com.garderia.ui.common.MainActivity

/** Steps shared by the home-area tests: tabs, fragments and list rows as a user reaches them. */
object HomeSteps {

    /** Taps a bottom-navigation item and returns the fragment it opened (by its tag). */
    fun openTab(main: MainActivity, itemId: Int, tag: String): Fragment {
        // the tabs follow the member's feature flags, which the home tab loads first
        AndroidHost.waitFor({ (main.findViewById<RecyclerView>(R.id.recyclerViewHomeLogged)?.adapter?.itemCount ?: 0) > 0 }, 5000)
        main.findViewById<View>(itemId).performClick()
        // The fragment's view can appear after the click returns. The result of waitFor is
        // ignored, and a missing fragment is reported by the throw below.
        AndroidHost.waitFor({ main.supportFragmentManager.findFragmentByTag(tag)?.view != null }, 5000)
        return main.supportFragmentManager.findFragmentByTag(tag) ?: throw AssertionError("no $tag")
    }

    /** Waits for the list to hold count rows and lays them out. */
    fun rows(list: RecyclerView, count: Int): List<View> {
        // Requires at least count rows, not exactly count.
        if (!AndroidHost.waitFor({ (list.adapter?.itemCount ?: 0) >= count }, 5000)) {
            throw AssertionError("list has ${list.adapter?.itemCount} rows, expected $count")
        }
        // An exact 1080×4000 measure and layout makes the RecyclerView create its child views.
        // Without it, childCount can stay 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Only rows laid out within those 4000 px are returned, so a long list can give fewer
        // views than count.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The row of the list that shows text somewhere in it. */
    fun row(list: RecyclerView, count: Int, text: String): View =
        rows(list, count).firstOrNull { TestApp.texts(it).contains(text) } ?: throw AssertionError("no row '$text'")

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()
}
