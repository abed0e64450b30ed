/*
 * Shows a loading overlay and lazily inflated no-data, no-network and error views over a screen's
 * content. The controller keeps them in two FrameLayouts: loadRoot for the loading view and the
 * shadow, and errorRoot for the status views. The Activity constructor finds or builds a
 * FrameLayout under android.R.id.content and uses it as both roots. showLoading records a status
 * that getState reports until hideLoading resets it to 0. A retry listener is attached to a status
 * view only when that view is inflated, so it must be set before the first show call.
 */
package com.selvovel

import android.app.Activity
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import android.widget.TextView
import com.selvovel.baserent.R

open class StatusViewController : HttpError {
    private var state: Int = 0
    private var retryListener: OnClickListener? = null
    private var loadingView: View? = null
    private var loadingDescView: TextView? = null

    private var noDataView: View? = null
    private var noNetworkView: View? = null
    private var errorView: View? = null
    private var shadowView: View? = null
    private var topMargin: Int = 0

    private var loadRoot: FrameLayout

    private var errorRoot: FrameLayout


    /**
     * Searches in order: the content view itself, then its first child if that is a FrameLayout,
     * then a new FrameLayout.
     */
    constructor(activity: Activity) {
        val content = activity.findViewById<View>(android.R.id.content)
        if (content is FrameLayout) {
            loadRoot = content
        } else if (content is ViewGroup && content.childCount > 0) {
            val child = content.getChildAt(0)
            if (child is FrameLayout) {
                loadRoot = child
            } else {
                // wrap the first content child in a new full-size FrameLayout
                loadRoot = FrameLayout(activity)
                // The child is detached first because a view can only have one parent. Inserting
                // at index 0 keeps the wrapper in the child's former first position.
                content.removeView(child)
                content.addView(loadRoot, 0)
                loadRoot.addView(child, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                // The wrapper was added without explicit params, so its size is set to
                // MATCH_PARENT afterwards.
                val params = loadRoot.layoutParams
                params.height = LayoutParams.MATCH_PARENT
                params.width = LayoutParams.MATCH_PARENT
            }
        } else {
            loadRoot = FrameLayout(activity)
        }
        errorRoot = loadRoot
    }


    constructor(root: FrameLayout) : this(root, root)

    /**
     * Runs before the body of each secondary constructor. For example, a density of 2.0 gives a
     * 100 px top margin for the status views.
     */
    init {
        this.topMargin = (50*AppConfig.density).toInt()
    }

    constructor(loadRoot: FrameLayout, errorRoot: FrameLayout) {
        this.topMargin = (50*AppConfig.density).toInt()
        this.loadRoot = loadRoot
        this.errorRoot = errorRoot
    }

    override fun setRetryListener(l: OnClickListener) {
        this.retryListener = l
    }
    /**
     * Only top is kept. It applies to status views added after this call, since the margin is set
     * when a view is added to errorRoot.
     */
    fun setRetryListener(l: OnClickListener,left: Int, top: Int, right: Int, bottom: Int) {
        this.retryListener = l
        this.topMargin = top
    }

    override fun showLoading(
        status: Int,
        desc: String?
    ) {
        // The loading layout is inflated and added to loadRoot only once. Later calls reuse the
        // found cp and tvLoadingDesc views.
        if (loadingView == null) {
            val inflate = View.inflate(loadRoot.context, R.layout.activity_baseroot, null)
            loadRoot.addView(inflate)
            loadingView = inflate.findViewById(R.id.cp)

            loadingDescView = inflate
                .findViewById<View>(R.id.tvLoadingDesc) as TextView
        }
        state=status
        loadingView?.visibility = VISIBLE
        if (desc == null) {
            loadingDescView?.visibility = GONE
        } else {
            loadingDescView?.visibility = VISIBLE
            loadingDescView?.text = desc
        }

        // bit 1: taps are swallowed; bit 2: not clickable; otherwise a tap hides the loading view
        if ((status and 1) == 1) {
            loadingView?.setOnClickListener(NoOpClickListener)
        } else if ((status and 2) == 2
        ) {
            loadingView?.setOnClickListener(null)
            loadingView?.isClickable = false
        } else {
            loadingView?.setOnClickListener { loadingView?.visibility=(INVISIBLE) }
        }

    }
    fun getState() = state


    /**
     * Hiding uses INVISIBLE for the loading view but GONE for the status views.
     */
    override fun hideLoading(hideError: Boolean) {
        this.state = 0
        loadingView?.visibility = INVISIBLE
        if (hideError) {
            noDataView?.visibility = GONE
            noNetworkView?.visibility = GONE
            errorView?.visibility = GONE
        }
    }
    override fun showNoData() {
        if (noDataView == null) {
            noDataView = View.inflate(errorRoot.context, R.layout.include_nodata, null)
            noDataView?.setOnClickListener(retryListener)
        }
        // Re-adds the view when it has no parent, for example after setNoDataView, and otherwise
        // skips addView, which would fail for an attached view.
        if (noDataView?.parent == null) {
            errorRoot.addView(noDataView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply { topMargin = this@StatusViewController.topMargin })
        }
        noDataView?.visibility = VISIBLE
    }
    override fun showNoNetwork() {
        if (noNetworkView == null) {
            noNetworkView = View.inflate(errorRoot.context, R.layout.include_nonetwork, null)
            noNetworkView?.setOnClickListener(retryListener)
        }
        if (noNetworkView?.parent == null) {
            errorRoot.addView(noNetworkView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply { topMargin = this@StatusViewController.topMargin })
        }
        noNetworkView?.visibility = VISIBLE
    }
    override fun showError() {
        if (errorView == null) {
            errorView = View.inflate(errorRoot.context, R.layout.include_error, null)
            // When no retry listener is set yet, no listener is attached here.
            if (retryListener != null) errorView?.setOnClickListener(retryListener)
        }
        if (errorView?.parent == null) {
            errorRoot.addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply { topMargin = this@StatusViewController.topMargin })
        }
        errorView?.visibility = VISIBLE
    }

    /**
     * A negative top removes the shadow and returns null. Otherwise a 4-density-pixel strip (12 px
     * at density 3) is placed top pixels below loadRoot's top.
     */
    fun updateShadow(top: Int): View? {
        if (top < 0) {
            if (shadowView != null) {
                loadRoot.removeView(shadowView)
                shadowView = null
            }
        } else {
            fun updateShadowMargin(top: Int) {
                (shadowView?.layoutParams as ViewGroup.MarginLayoutParams).let {
                    it.height = (AppConfig.density * 4).toInt()
                    it.topMargin = top
                }
            }

            if (shadowView == null) {
                shadowView = View(loadRoot.context)
                loadRoot.addView(shadowView)
                updateShadowMargin(top)
                shadowView?.setBackgroundResource(R.drawable.shadow_top)
            } else {
                updateShadowMargin(top)
                // The params are changed in place, so a new layout pass is requested.
                shadowView?.requestLayout()
            }
        }
        return shadowView
    }

    /**
     * The given view is used as is. showError adds it to errorRoot only if it has no parent.
     */
    fun setErrorView(error: View) {
        errorView = error
    }

    fun setNoNetworkView(noNet: View) {
        noNetworkView = noNet
    }

    fun setNoDataView(noData: View) {
        noDataView = noData
    }

    /**
     * Setting a listener makes the view clickable, so taps are consumed and do not reach the views
     * underneath.
     */
    private object NoOpClickListener : OnClickListener {
        override fun onClick(v: View?) {
        }
    }
}
