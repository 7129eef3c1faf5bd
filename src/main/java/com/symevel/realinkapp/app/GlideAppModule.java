package com.symevel.realinkapp.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Class for using Glide third party image loading lib
 */
@GlideModule
public final class GlideAppModule extends AppGlideModule {}
