/*
 * Bolts continuation that switches SelectPhotoActivity from the photo selection list to the album
 * list. It turns the triangle indicator half a turn over 300 ms, swaps which views are visible,
 * and clears the loading flag. It then builds a SimpleAdapter over albumItems that fills each list
 * row from that entry's "title" and "pic" values.
 */
package com.fennomex.camera.lite.gallery.view;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.SimpleAdapter;

import bolts.Continuation;
import bolts.Task;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

class AlbumListRevealTask implements Continuation<Object, Object> {
	final SelectPhotoActivity activity;

	AlbumListRevealTask(SelectPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object then(Task<Object> task) throws Exception {
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(activity.mAlbum_triangle,
				"rotation",
				0f,
				180f);
		objectAnimator.setDuration(300);
		objectAnimator.start();
		activity.mAlbumListView.setVisibility(View.VISIBLE);
		activity.mSelectionListView.setVisibility(View.GONE);
		activity.mDone.setVisibility(View.GONE);
		activity.mToolbar.setVisibility(View.GONE);
		activity.albumListShown = true;
		activity.loading = false;
		// Each map in albumItems supplies values under "title" and "pic", paired by position with
		// the name and image view ids; the view binder set next gets first chance to bind each
		// value.
		activity.albumAdapter = new SimpleAdapter(activity,
				activity.albumItems, R.layout.popup_memu_list_item,
				new String[]{"title", "pic"},
				new int[]{R.id.spniner_name, R.id.spniner_image});
		activity.albumAdapter.setViewBinder(new SpinnerViewBinder(this));
		activity.mAlbumListView.setAdapter(activity.albumAdapter);
		activity.mAlbumListView
				.setOnItemClickListener(activity.itemClickListener);

		return null;
	}
}
