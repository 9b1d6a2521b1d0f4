/*
 * Registers the compost bin GUI's menu type in a deferred register under the "garden_farming"
 * namespace, so the type is created from its supplier rather than when the class loads.
 */
package com.ixvavan.gardenfarming.world.inventory;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "garden_farming");

    /**
     * IForgeMenuType.create binds the buffer-reading constructor, so the client rebuilds the menu
     * from the block position sent with the open request.
     */
    public static final RegistryObject<MenuType<CompostGuiMenu>> COMPOST_GUI =
            MENUS.register("compost_gui",
                    () -> IForgeMenuType.create(CompostGuiMenu::new));
}
