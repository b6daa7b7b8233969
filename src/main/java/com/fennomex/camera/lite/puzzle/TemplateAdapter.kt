/*
 * Gives a list of collage thumbnails. setBitmaps swaps in a copy of the picked photos and redraws,
 * and each row composes its preview with CollageComposer at the row's pixel width. A tap reports
 * the row's current adapter position to the registered listener as the template index.
 */
package com.fennomex.camera.lite.puzzle

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The collage templates, each previewed with the picked photos.
 */
class TemplateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(template: Int)
    }

    private var bitmaps: List<Bitmap> = emptyList()
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setBitmaps(bitmaps: List<Bitmap>) {
        this.bitmaps = ArrayList(bitmaps)
        notifyDataSetChanged()
    }

    /**
     * With no photos there are no rows. With any photo, every template index from 0 up to
     * TEMPLATE_COUNT minus 1 is shown.
     */
    override fun getItemCount(): Int = if (bitmaps.isEmpty()) 0 else CollageComposer.TEMPLATE_COUNT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 96 density-independent pixels in device pixels, e.g. density 2.0 gives a 192 by 192
        // pixel square.
        val size = (parent.resources.displayMetrics.density * 96).toInt()
        val image = ImageView(parent.context)
        image.layoutParams = RecyclerView.LayoutParams(size, size)
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        // The collage is rebuilt on every bind, and coerceAtLeast keeps the width passed to the
        // composer at 1 or more.
        image.setImageBitmap(CollageComposer.compose(bitmaps, position, image.layoutParams.width.coerceAtLeast(1)))
        // The position is read at tap time, so it can be NO_POSITION (-1) while the row is being
        // removed; TemplateClickListener ignores negative templates.
        image.setOnClickListener { listener?.onItemClick(holder.adapterPosition) }
    }
}
