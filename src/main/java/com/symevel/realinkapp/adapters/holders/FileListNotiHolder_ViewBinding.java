/*
 * Looks up the single thumbnail ImageView of a file-list row by id and stores it in the
 * FileListNotiHolder, and unbind() then releases the holder and nulls that field. unbind() can run
 * only once after construction, because a second call finds no target and throws
 * IllegalStateException.
 */
package com.symevel.realinkapp.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class FileListNotiHolder_ViewBinding implements Unbinder {
  private FileListNotiHolder target;

  @UiThread
  public FileListNotiHolder_ViewBinding(FileListNotiHolder target, View source) {
    this.target = target;

    target.mImgFileThumb = Utils.findRequiredViewAsType(source, R.id.imgIcFileThumbItemFileListNotif, "field 'mImgFileThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListNotiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgFileThumb = null;
  }
}
