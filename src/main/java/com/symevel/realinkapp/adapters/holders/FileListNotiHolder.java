/*
 * Binds one FileListNotif to a list row that shows only a thumbnail: a fixed placeholder drawable
 * for "file" entries, or the item's URL loaded through GlideApp for "image" entries. Tapping the
 * thumbnail reports "item_file_list_noti_home" with the row position and item to the callback
 * passed in by the caller.
 */
package com.symevel.realinkapp.adapters.holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.app.GlideApp;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.FileListNotif;

public class FileListNotiHolder extends BaseItemHolder<FileListNotif> {
    public FileListNotiHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(FileListNotif object, int position, int totalItem, RecyclerCallBack callBack) {
        super.bindData(object, position, totalItem, callBack);
        // getType() must not be null. Any image request of the row's previous bind is cleared
        // first, so only "file" and "image" (any case) show a thumbnail.
        GlideApp.with(itemView).clear(mImgFileThumb);
        if (object.getType().equalsIgnoreCase("file"))
            mImgFileThumb.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_pdf_placeholder));
        else if (object.getType().equalsIgnoreCase("image"))
            GlideApp.with(itemView).load(object.getUrl()).into(mImgFileThumb);

        // The listener is replaced on every bind and captures this bind's position and object, so
        // a reused row reports the item it now shows.
        mImgFileThumb.setOnClickListener(v ->
                callBack.onEventOccur("item_file_list_noti_home", position, object));
    }

    @BindView(R.id.imgIcFileThumbItemFileListNotif)
    ImageView mImgFileThumb;
}
