/*
 * Gives Mod Menu a factory that builds AutoConfig's generated SkyConfig settings screen on top of
 * the given parent screen.
 */
package tcd.littlestar;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> AutoConfig.getConfigScreen(SkyConfig.class, parent).get();
    }
}
