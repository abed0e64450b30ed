/*
 * Click handler that tracks a "wish_list" click on the given page and opens the wish-list screen
 * for result from the fragment.
 */
package com.selvovel.ownerrent.findcar.filter

import android.content.Context
import android.content.Intent
import android.view.View
import com.selvovel.PageInfo
import com.selvovel.baserent.BaseFragment
import com.selvovel.dbm.statistics.StatisManager
import com.selvovel.wishlist.WishListKotlinActivity

internal class WishListClickListener(private val pageInfo: PageInfo, private val fragment: BaseFragment, private val context: Context) : View.OnClickListener {

    override fun onClick(v: View) {
        StatisManager.getInstance().trackClickWithContext(pageInfo,
                "wish_list", "page", "3")
        // Sends type 2 with request code 2, so the result returns to the fragment rather than the
        // activity.
        fragment.startActivityForResult(Intent(context, WishListKotlinActivity::class.java).putExtra("type", 2), 2)
    }
}
