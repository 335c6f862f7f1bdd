/*
 * Chooses which chat input plugins a conversation offers, based on a flag fixed at construction.
 * When isShow is true the panel holds only a resume plugin for the given targetId; otherwise it
 * holds the image and file plugins. Emoticon tabs are left exactly as the parent module provides
 * them.
 */
package com.meldanex.jobs.view.activity.im;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制插件
 */

public class MyExtensionModule extends DefaultExtensionModule {

    boolean isShow;
    String targetId;

    public MyExtensionModule(String targetId, boolean isShow) {
        this.targetId = targetId;
        this.isShow = isShow;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return super.getEmoticonTabs();
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // A new list replaces the parent's default plugins entirely, so none of them appear unless
        // added here.
        List<IPluginModule> pluginModuleList = new ArrayList<>();
        if (isShow) {
            pluginModuleList.add(new ResumePlugin(targetId));
        } else {
            pluginModuleList.add(new ImagePlugin());
            pluginModuleList.add(new FilePlugin());
        }

        return pluginModuleList;
    }
}
