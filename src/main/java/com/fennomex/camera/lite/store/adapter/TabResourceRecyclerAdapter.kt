/*
 * Feeds a RecyclerView grid for one sticker category from a single mixed list of MaterialItem
 * stickers, String topic titles and at most one Resource<View> slot, each mapped to its own view
 * holder through getItemViewType. loadNextPage asks mTabResourceRequest for the page in
 * currentPage, and the result comes back through setWordData or setTopicData. The loading flag
 * keeps one request in flight, and finishLoading, finishRefresh or finishRetry report the outcome
 * to FragmentStateListener. Downloads are tracked in mStickerStates: putStickerStateFor adds an
 * entry, success or error removes it, and each bind reads the map to choose the icon's overlay.
 */
package com.fennomex.camera.lite.store.adapter

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollo.downloadlibrary.DownloadInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.fennomex.camera.lite.credit.CreditManager
import com.fennomex.camera.lite.credit.ui.widget.GoodsPriceTagView
import com.fennomex.camera.lite.store.EventTracker
import com.fennomex.camera.lite.store.R
import com.fennomex.camera.lite.store.ResourceItemState
import com.fennomex.camera.lite.store.image.RoundedCornersTransformation
import com.fennomex.camera.lite.store.listener.StickerRequestListener
import com.fennomex.camera.lite.store.data.material.bean.MaterialItem
import com.fennomex.camera.lite.store.data.material.bean.StickerTopic
import org.uma.model.Resource

class TabResourceRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    constructor(classifyId: Int, classifyName: String, isShowSelect: Boolean) {
        mClassifyId = classifyId;
        mClassifyName = classifyName;
        this.isShowSelect = isShowSelect;

    }

    //贴纸分类id
    val mClassifyId: Int
    //贴纸分类标签
    val mClassifyName: String
    /**
     * Indexes here are adapter positions, and getItemViewType picks the holder from the runtime
     * type of each entry.
     */
    private val mData = ArrayList<Any>()
    /**
     * An entry exists only while that sticker downloads; its stored position is the row redrawn on
     * progress, success and error.
     */
    private val mStickerStates = HashMap<String, ResourceItemState>()
    /**
     * Sticker ids and topic ids (as strings) share this set, which is cleared only when page 0
     * loads, so a later page repeating an id is skipped.
     */
    private val mItemIds: MutableSet<String> = HashSet()

    //是否显示选中状态
    private val isShowSelect: Boolean
    private val mTopicList = ArrayList<StickerTopic>()
    /**
     * Stays 0 until network data for the first page arrives; cached data leaves it at 0 so the
     * network result still replaces the list.
     */
    private var currentPage = 0
    @JvmField
    var mTabResourceRequest: StickerRequestListener? = null
    /**
     * Set by loadNextPage and cleared when network data arrives or a finish method runs.
     */
    private var loading = false


    private var mStateListener: FragmentStateListener? = null
    private var mHighlightWhenLoaded = false
    /**
     * The starting value "-1" is compared against sticker ids in bindSticker.
     */
    private var mSelectedResourceId = "-1"
    @JvmField
    var mSelectedPosition = -1

    //用于标识来源
    @JvmField
    var mFromSource: String? = null

    enum class ViewType {
        ICON, TXT, MISSION
    }

    fun setFromSource(fromSource: String) {
        mFromSource = fromSource
    }

    fun setTabResourceRequest(tabResourceRequest: StickerRequestListener) {
        mTabResourceRequest = tabResourceRequest
    }

    fun setFragmentStateListener(fragmentStateListener: FragmentStateListener) {
        mStateListener = fragmentStateListener
    }

    fun getTopicList(): List<StickerTopic> {
        return mTopicList
    }

    /**
     * Example: cache delivers 12 items at page 0, so the list is cleared and filled but
     * currentPage stays 0; the network then delivers 12 items, the list is cleared and refilled,
     * onNetworkLoaded fires and currentPage becomes 1. Later pages only append.
     */
    fun setWordData(wordData: List<MaterialItem>, fromCache: Boolean) {
        if (currentPage == 0) {
            //如果是第一次加载
            mData.clear()
            mItemIds.clear()
            if (fromCache) {
                if (DEBUG) {
                    Log.d(LOG_TAG, "获取到 mCurrentPage:" + currentPage + " 页数据 得到缓存 等待网络返回")
                }
            } else {
                if (DEBUG) {
                    Log.d(LOG_TAG, "获取到 mCurrentPage:" + currentPage + " 页数据 网络返回")
                }
                mStateListener?.onNetworkLoaded()

                currentPage++
                loading = false
            }
        } else {
            if (DEBUG) {
                Log.d(LOG_TAG, "获取到 mCurrentPage:" + currentPage + " 页数据")
            }
            currentPage++
            loading = false
        }
        // Items are dropped by id, both within this batch and against earlier pages.
        for (item in wordData) {
            if (mItemIds.contains(item.id)) {
                if (DEBUG) {
                    Log.d(LOG_TAG, "status skip repeat data itemID:" + item.id)
                }
                continue
            }
            mItemIds.add(item.id)
            mData.add(item)
        }
        notifyDataSetChanged()
    }

    /**
     * Follows the same page-0 cache and network rules as setWordData; only page-0 topics are kept
     * in mTopicList, which getTopicList exposes.
     */
    fun setTopicData(topicData: List<StickerTopic>, fromCache: Boolean) {
        if (currentPage == 0) {
            //如果是第一次加载
            mData.clear()
            mItemIds.clear()
            mTopicList.clear()
            if (fromCache) {
                if (DEBUG) {
                    Log.d(LOG_TAG, "获取到 mCurrentPage:" + currentPage + " 页数据 得到缓存 等待网络返回")
                }
            } else {
                if (DEBUG) {
                    Log.d(LOG_TAG, "获取到 mCurrentPage:" + currentPage + " 页数据 网络返回")
                }
                mStateListener?.onNetworkLoaded()

                currentPage++
                loading = false
            }
            mTopicList.addAll(topicData)
        } else {
            if (DEBUG) {
                Log.d(LOG_TAG, "获取到 mCurrentPage:" + currentPage + " 页数据 " + "网络返回")
            }
            currentPage++
            loading = false
        }
        // Each new topic adds its non-empty title as a String row followed by all its items; a
        // topic whose id was already seen is skipped together with its items.
        for (topic in topicData) {
            // id 为 2000000 的话题不去重，也不添加标题
            if (topic.id != 2000000) {
                if (mItemIds.contains(topic.id.toString())) {
                    if (DEBUG) {
                        Log.d(LOG_TAG, "stickerTopic skip repeat data itemID:" + topic.id)
                    }
                    continue
                } else {
                    mItemIds.add(topic.id.toString())
                    topic.title.let {
                        if (it.length > 0) {
                            mData.add(it)
                        }
                    }
                }
            }

            val list: List<MaterialItem> = topic.items!!
            mData.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun applySpanSizeLookup(gridLayoutManager: GridLayoutManager) {
        gridLayoutManager.spanSizeLookup = TopicSpanSizeLookup(this, gridLayoutManager)
    }

    /**
     * 刷新下载进度
     */
    fun updateStickerProgress(stickerId: String, progress: Int) {
        // Ids without a tracked download are ignored, so progress arriving after success or error
        // changes nothing.
        if (!mStickerStates.containsKey(stickerId)) {
            //防止重复刷新
            return
        }
        val state = mStickerStates[stickerId]
        state?.progress = progress
        notifyItemChanged(state!!.position)
    }

    /**
     * 下载成功
     */
    fun onDownloadSuccess(stickerId: String, path: String) {
        if (!mStickerStates.containsKey(stickerId)) {
            //防止重复刷新
            return
        }
        val state = mStickerStates[stickerId]
        state?.item?.localPath = path
        state?.item?.isDownloaded = true;
        // Removing the entry makes the next bind show the downloaded state instead of progress.
        mStickerStates.remove(stickerId)
        notifyItemChanged(state!!.position)
    }

    /**
     * 下载失败
     */
    fun onDownloadError(stickerId: String, errorInfo: DownloadInfo) {
        if (!mStickerStates.containsKey(stickerId)) {
            //防止重复刷新
            return
        }
        val state = mStickerStates[stickerId]
        // Dropping the entry makes the row rebind without the progress bar and lets a later
        // putStickerStateFor call start the download again.
        if (null != state) {
            notifyItemChanged(state.position)
            mStickerStates.remove(stickerId)
        }
        //状态为 -5 时不通知下载失败
        if (errorInfo.mStatus != -5) {
            mStateListener?.onDownloadFailed()
        }
    }

    /**
     * 外部通知选中贴纸变化
     */
    fun notifySelectedChanged(resourceId: String) {
        mSelectedResourceId = resourceId
        // Every row is rebound because the previously and newly selected icons can sit anywhere in
        // the list.
        notifyItemRangeChanged(0, itemCount)
    }

    fun armHighlight() {
        mHighlightWhenLoaded = true
    }

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions fall back to the title type, matching getItem's empty-string
        // result.
        if (isOutOfRange(position)) {
            return ViewType.TXT.ordinal
        }
        val data = getItem(position)
        if (data is Resource<*>) {
            // A Resource row uses its own type value as the view type; createViewHolder gives
            // MISSION a PlaceViewHolder, TXT a title holder and any other value an icon holder.
            return data.type
        } else if (data is String) {
            return ViewType.TXT.ordinal
        }
        return ViewType.ICON.ordinal
    }

    override fun getItemCount(): Int {
        return mData.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return createViewHolder(type, parent)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IconViewHolder) {
            val data = getItem(position)
            if (data is MaterialItem) {
                // The listener is rebuilt on each bind so it carries the current item and
                // position.
                holder.itemView.setOnClickListener(
                        ItemClickListener(this, data, position)
                )
                val isDownloading = mStickerStates.containsKey(data.id)
                val progress = if (isDownloading) mStickerStates[data.id]!!.progress else 0
                holder.bindSticker(data, isDownloading, progress,
                        mSelectedResourceId, isShowSelect)
                // The highlight fires once, only when position 1 binds as a sticker, and is posted
                // to the view's queue so it runs after this bind returns.
                if (mHighlightWhenLoaded && position == 1) {
                    holder.itemView.post(PendingHighlightRunnable(holder))
                    mHighlightWhenLoaded = false
                }
            }
        } else if (holder is TopicViewHolder) {
            val data = getItem(position)
            if (data is String) {
                holder.setTitle(data)
            }
        } else if (holder is PlaceViewHolder) {
            val data = getItem(position)
            if (data is Resource<*>) {
                holder.addStubView(data.content as View)
            }
        }
    }

    /**
     * 网络加载 更多数据
     */
    fun loadNextPage() {
        // Blocks a second request while one is in flight.
        if (loading) return
        if (currentPage == 0) {
            mStateListener?.onLoadingStarted()
        }
        loading = true
        mTabResourceRequest?.requestPage(mClassifyId, currentPage)

    }

    /**
     * 完成加载数据
     */
    fun finishLoading() {
        loading = false
        // An empty list reports onEmpty whatever the page; otherwise currentPage chooses between
        // the first-page and next-page callbacks.
        if (itemCount > 0) {
            if (currentPage == 0) {
                mStateListener?.onFirstPageLoaded()
            } else {
                mStateListener?.onNextPageLoaded()
            }
        } else {
            mStateListener?.onEmpty()
        }
    }

    fun finishRefresh() {
        loading = false
        if (itemCount > 0) {
            mStateListener?.onFirstPageLoaded()
        } else {
            mStateListener?.onRefreshEmpty()
        }
    }

    fun finishRetry() {
        loading = false
        if (itemCount > 0) {
            mStateListener?.onRetryLoaded()
        } else {
            mStateListener?.onRetryEmpty()
        }
    }

    private fun isOutOfRange(position: Int): Boolean {
        return position < 0 || position >= mData.size
    }

    /**
     * Out-of-range positions return an empty string instead of throwing.
     */
    fun getItem(position: Int): Any {
        if (isOutOfRange(position)) {
            return ""
        }
        return mData[position]
    }


    /**
     * 储存贴纸的状态, 目前只存储了贴纸下载的状态.
     *
     * @param position 贴纸对应的position
     * @param data     贴纸数据
     */
    fun putStickerStateFor(position: Int, data: MaterialItem) {
        // Keyed by sticker id, so a second call for a sticker already downloading neither requests
        // it again nor redraws.
        if (!mStickerStates.containsKey(data.id)) {
            mStickerStates.put(data.id, ResourceItemState(position, data, 0))
            mTabResourceRequest?.startDownload(mClassifyId, mClassifyName, data)
            notifyItemChanged(position)
        }
    }

    private fun createViewHolder(type: Int, group: ViewGroup): RecyclerView.ViewHolder {
        if (type == ViewType.MISSION.ordinal) {
            // A bare FrameLayout is the container; PlaceViewHolder adds the resource's view into
            // it on bind.
            val view: ViewGroup = FrameLayout(group.context);
            return PlaceViewHolder(view)
        } else {
            if (type == ViewType.TXT.ordinal) {
                val view = LayoutInflater.from(group.context).inflate(R.layout.view_resource_item_topic_layout, group, false)
                return TopicViewHolder(view)
            } else {
                val view = LayoutInflater.from(group.context).inflate(R.layout.view_resource_item_icon_layout, group, false)
                return IconViewHolder(view)
            }
        }
    }

    /**
     * Sends the tip text, with fixed name and style values, to EventTracker under a fixed event
     * id.
     */
    private fun logGuideTip(msg: String) {
        val data = Bundle()
        data.putString("name_s", "cutout_activity_guide")
        data.putString("style_s", "tips")
        data.putString("text_s", msg)
        EventTracker.getInstance().log(67240565, data)
    }


    /**
     * 在列表头部插入一个资源位, 列表为空或已有该类型资源位时不插入
     *
     * @param resource 资源位
     */
    fun prependResource(resource: Resource<View>): Boolean {
        // Nothing is inserted into an empty list, and only one MISSION resource may be present;
        // the result tells whether it was inserted.
        if (itemCount <= 0) {
            return false
        }
        for (adData in mData) {
            if (adData is Resource<*> && adData.type == ViewType.MISSION.ordinal) {
                return false
            }
        }
        // Inserting at 0 shifts every other row down by one.
        mData.add(/*index = */0, resource)
        logGuideTip(resource.id)
        notifyDataSetChanged()
        return true
    }

    // 刷新之前记录的位置为新的选中资源
    fun selectResource(resourceId: String) {
        // Only the recorded row is redrawn, then the record is cleared so a repeat call does
        // nothing until mSelectedPosition is set again.
        val pos = mSelectedPosition
        if (pos == -1) return
        mSelectedResourceId = resourceId
        notifyItemChanged(pos)
        mSelectedPosition = -1
    }

    class PlaceViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView) {
        private val container: ViewGroup = itemView
        fun addStubView(viewStub: View) {
            // A View can have only one parent, so the stub is detached from its previous container
            // first; addView would throw otherwise.
            if (viewStub.parent is ViewGroup) {
                val parent = viewStub.parent as ViewGroup
                parent.removeView(viewStub)
            }
            container.addView(viewStub)
        }
    }

    class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView

        init {
            titleView = itemView.findViewById(R.id.tv_topic_title)
        }

        fun setTitle(str: String) {
            titleView.text = str
        }

    }

    class IconViewHolder : RecyclerView.ViewHolder {
        private val imageIcon: ImageView

        constructor(itemView: View) : super(itemView) {
            imageIcon = itemView.findViewById(R.id.img_item_icon)
            downloadFlag = itemView.findViewById(R.id.img_download_flag)
            rewardFlag = itemView.findViewById(R.id.img_reward_flag)
            progressBar = itemView.findViewById(R.id.support_skbar_progress)
            selectFlag = itemView.findViewById(R.id.img_select)
            priceView = itemView.findViewById(R.id.goods_price_view)
        }

        //是否选中标识
        private val selectFlag: ImageView

        //下载标识
        private val downloadFlag: ImageView

        //奖励标识
        private val rewardFlag: ImageView

        //进度标识
        private val progressBar: SeekBar

        //物品的价格
        private val priceView: GoodsPriceTagView

        /**
         * Precedence: a downloaded sticker shows the select mark only when isShowSelect is set and
         * its id equals userResourceId, and otherwise shows normal. If it is not downloaded, an
         * active download shows the bar. Failing that, a positive price shows the price tag when
         * credit is available, the reward flag for a credit member, and otherwise the download
         * flag. Example: not downloaded, not loading, price 10, credit unavailable but member
         * gives the reward flag.
         */
        fun bindSticker(stickerInfo: MaterialItem, isLoading: Boolean, progress: Int, userResourceId: String, isShowSelect: Boolean) {

            if (stickerInfo.isDownloaded) {
                if (isShowSelect) {
                    if (userResourceId == stickerInfo.id) {
                        showSelected()
                    } else {
                        showNormal()
                    }
                } else {
                    showNormal()
                }
            } else {
                if (isLoading) {
                    showProgress(progress)
                } else {
                    if (CreditManager.isCreditAvailable() && stickerInfo.price > 0) {
                        showPrice(stickerInfo.price)
                    } else if (CreditManager.isCreditMember() && stickerInfo.price > 0) {
                        showRewardFlag()
                    } else {
                        showDownloadFlag()
                    }
                }
            }
            // The icon reloads on every bind, center-cropped and then given rounded corners of
            // radius 6.
            Glide.with(imageIcon.context)
                    .load(stickerInfo.iconUrl)
                    .transform(CenterCrop(imageIcon.context), RoundedCornersTransformation(imageIcon.context, 6))
                    .into(imageIcon)
        }

        /**
         * Each show method sets all five indicators so a recycled holder keeps no overlay from its
         * previous item; selected and in-progress icons are dimmed to 0.3 alpha.
         */
        private fun showSelected() {
            downloadFlag.visibility = View.GONE
            rewardFlag.visibility = View.GONE
            progressBar.visibility = View.GONE
            priceView.visibility = View.GONE
            selectFlag.visibility = View.VISIBLE
            imageIcon.animate().alpha(0.3f)
        }

        private fun showNormal() {
            downloadFlag.visibility = View.GONE
            rewardFlag.visibility = View.GONE
            progressBar.visibility = View.GONE
            priceView.visibility = View.GONE
            selectFlag.visibility = View.GONE
            imageIcon.animate().alpha(1f)
        }

        private fun showDownloadFlag() {
            downloadFlag.visibility = View.VISIBLE
            rewardFlag.visibility = View.GONE
            progressBar.visibility = View.GONE
            priceView.visibility = View.GONE
            selectFlag.visibility = View.GONE
            imageIcon.animate().alpha(1f)
        }

        private fun showRewardFlag() {
            downloadFlag.visibility = View.GONE
            rewardFlag.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            priceView.visibility = View.GONE
            selectFlag.visibility = View.GONE
            imageIcon.animate().alpha(1f)
        }

        private fun showProgress(progress: Int) {
            downloadFlag.visibility = View.GONE
            rewardFlag.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            progressBar.progress = progress
            priceView.visibility = View.GONE
            selectFlag.visibility = View.GONE
            imageIcon.animate().alpha(0.3f)
        }

        private fun showPrice(price: Int) {
            downloadFlag.visibility = View.GONE
            rewardFlag.visibility = View.GONE
            progressBar.visibility = View.GONE
            priceView.visibility = View.VISIBLE
            selectFlag.visibility = View.GONE
            priceView.goodsPrice = price
            imageIcon.animate().alpha(1f)
        }
    }

    /**
     * Equality uses only the three constructor values, not the loaded data, so two adapters with
     * the same category and select mode compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabResourceRecyclerAdapter) return false
        val n: TabResourceRecyclerAdapter = other
        return mClassifyId == n.mClassifyId && mClassifyName == n.mClassifyName && isShowSelect == n.isShowSelect
    }

    /**
     * Example: id 3 with isShowSelect true gives (3 * 31 + name hash) * 31 + 1.
     */
    override fun hashCode(): Int {
        var result: Int = mClassifyId.hashCode()
        result = result * 31 + mClassifyName.hashCode()
        result = result * 31 + (if (isShowSelect) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TabResourceRecyclerViewAdapter(classifyId=$mClassifyId, classifyName=$mClassifyName, isShowSelect=$isShowSelect)"
    }


    /**
     * Callbacks through which the adapter reports its loading, empty and download-failure outcomes
     * to its host.
     */
    interface FragmentStateListener {

        //初始加载 显示loading
        fun onLoadingStarted()

        //加载完成后无数据
        fun onEmpty()

        //网络加载完成
        fun onNetworkLoaded()

        //第一页加载完成
        fun onFirstPageLoaded()

        //刷新后无数据
        fun onRefreshEmpty()

        //下一页加载完成
        fun onNextPageLoaded()

        //重试完成
        fun onRetryLoaded()

        //重试后无数据
        fun onRetryEmpty()
        /**
         * Called on a download error unless the status is -5.
         */
        fun onDownloadFailed()
    }

    companion object {
        private const val DEBUG = false
        private const val LOG_TAG = "TabResourceRecycler"
    }
}
