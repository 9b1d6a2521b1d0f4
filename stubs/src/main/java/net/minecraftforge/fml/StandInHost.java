// Stand-in for Forge's mod loader: loads the mod once, as Forge does when the game starts.
// main (the README's start command) then prints what the mod registered and the config values in force.
package net.minecraftforge.fml;

import java.lang.invoke.MethodHandles;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class StandInHost {
    private static final List<IForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
            ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, ForgeRegistries.ENCHANTMENTS);
    private static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();
    private static String modId;

    public static void main(String[] args) throws Exception {
        load();
        for (IForgeRegistry<?> registry : REGISTRIES) {
            System.out.println(registry + ": " + registry.getKeys().stream().filter(key -> key.namespace().equals(modId)).toList());
        }
        for (ModConfig config : ModLoadingContext.get().configs) {
            ((ForgeConfigSpec) config.spec()).getValues().forEach(value -> System.out.println(value.getPath() + " = " + value.get()));
        }
    }

    public static synchronized void load() throws Exception {
        if (modId != null) {
            return;
        }
        MethodHandles.lookup().ensureInitialized(Items.class);
        List<Class<?>> classes = modClasses();
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                modId = type.getAnnotation(Mod.class).value();
                type.getDeclaredConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Every annotated class is registered, where Forge also filters subscribers by side
            // and mod id.
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only these five registries get a RegisterEvent, where Forge fires one for every
        // registry.
        REGISTRIES.forEach(registry -> MOD_BUS.post(new RegisterEvent(registry)));
        loadConfigs(Path.of("config"));
        MOD_BUS.post(new FMLCommonSetupEvent());
        // Client setup is posted even with no client, where Forge posts it only on the client
        // side.
        MOD_BUS.post(new FMLClientSetupEvent());
        MOD_BUS.post(new RegisterClientTooltipComponentFactoriesEvent());
    }

    // reads <modid>-common.toml from the folder (the defaults where there is none), then tells the mod
    public static void loadConfigs(Path folder) {
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = folder.resolve(modId + "-" + config.type().name().toLowerCase() + ".toml");
            // Nothing is written back, where Forge creates a missing file with the defaults.
            config.spec().acceptConfig(new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING));
        }
        // One Loading event follows all the files, where Forge fires one per config.
        MOD_BUS.post(new ModConfigEvent.Loading());
    }

    // the classes in the folder that holds META-INF/mods.toml
    private static List<Class<?>> modClasses() throws Exception {
        ClassLoader loader = StandInHost.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        return classes;
    }
}
