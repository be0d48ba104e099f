/*
 * Binds the Content interface to a ContentImpl built with no arguments, a new one per injection
 * since no scope is declared.
 */
package jp.pritedor.tour.inject;

import dagger.Module;
import dagger.Provides;

import jp.pritedor.tour.content.Content;
import jp.pritedor.tour.content.impl.ContentImpl;

/**
 * 設定情報インジェクションモジュール
 *
 */
@Module
public final class SettingsModule {
    @Provides
    public final Content provideSettings() {
        return new ContentImpl();
    }
}
