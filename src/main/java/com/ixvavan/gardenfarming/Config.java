/*
 * Declares the mod's config entries on one shared ForgeConfigSpec builder, builds SPEC from them,
 * and on each ModConfigEvent copies the current values into public static fields that the rest of
 * the mod reads. The entries are defined by static field initializers, which run top to bottom, so
 * every define call happens before SPEC is built. The static fields stay at their defaults, null
 * for the collections, until the first event arrives. For that reason
 * CompostbinBlockEntity.isCompostable checks both compost bin sets for null before using them.
 */
package com.ixvavan.gardenfarming;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "garden_farming", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Shared by every entry below; each define call adds one key to this builder before it is
     * frozen into SPEC.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * defineInRange rejects values below 0, so magicNumber is never negative once loaded; the
     * default is 42.
     */
    private static final ForgeConfigSpec.IntValue MAGIC_NUMBER = BUILDER.comment("A magic number")
            .defineInRange("magicNumber", 42, 0, Integer.MAX_VALUE);

    public static final ForgeConfigSpec.ConfigValue<String> MAGIC_NUMBER_INTRODUCTION = BUILDER.comment("What you want the introduction message to be for the magic number")
            .define("magicNumberIntroduction", "The magic number is... ");

    // a list of strings that are treated as resource locations for items
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ITEM_STRINGS = BUILDER
            .comment("A list of items to log on common setup.")
            .defineListAllowEmpty("items", List.of("minecraft:iron_ingot"), Config::validateItemName);

    // 水壶额外催熟的方块配置 / Additional blocks that watering can can catalyze
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ADDITIONAL_CROPS = BUILDER
            .comment(
                "Additional blocks that can be catalyzed by the watering can",
                "洒水壶可以催熟的额外方块",
                "All CropBlock crops (wheat, carrots, etc.) are catalyzable by default",
                "所有CropBlock作物（小麦、胡萝卜等）默认可催熟",
                "This list adds EXTRA blocks that can also be catalyzed",
                "此列表添加额外可催熟的方块",
                "",
                "Format: modid:block_id",
                "格式：模组id:方块id",
                ""
            )
            .defineList("additional_crops", List.of(
                "minecraft:nether_wart",
                "minecraft:cocoa",
                "minecraft:sweet_berry_bush"
            ), obj -> obj instanceof String);

    // 堆肥箱黑名单配置 / Compost bin blacklist
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> COMPOST_BIN_BLACKLIST = BUILDER
            .comment(
                "Items that should NOT be allowed in the compost bin",
                "禁止放入堆肥箱的物品",
                "These items will be rejected even if they are normally compostable",
                "记得加双引号",
                "",
                "Format: modid:item_id",
                "格式：模组id:物品id",
                ""
            )
            .defineList("compost_bin_blacklist", List.of(), obj -> obj instanceof String);

    // 堆肥箱白名单配置 / Compost bin whitelist
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> COMPOST_BIN_WHITELIST = BUILDER
            .comment(
                "Additional items that SHOULD be allowed in the compost bin",
                "额外允许放入堆肥箱的物品",
                "These items will be accepted even if they are not normally compostable",
                "记得加双引号",
                "",
                "Format: modid:item_id",
                "格式：模组id:物品id",
                ""
            )
            .defineList("compost_bin_whitelist", List.of(), obj -> obj instanceof String);

    /**
     * Must stay after all define calls, because an entry defined after build() would not be part
     * of SPEC.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static int magicNumber;
    public static String magicNumberIntroduction;
    /**
     * Unlike the two compost bin sets, this one has no null filter; validateItemName keeps list
     * entries to names already present in the item registry.
     */
    public static Set<Item> items;
    /**
     * Kept as raw strings and not resolved against any registry; the list's validator only checks
     * that each element is a String.
     */
    public static List<String> additionalCrops;
    /**
     * Items listed here make isCompostable return false even if they are also whitelisted. Names
     * that resolve to null are filtered out, so the set never holds null.
     */
    public static Set<Item> compostBinBlacklist;
    /**
     * Lets isCompostable accept items absent from ComposterBlock.f_51914_. Null lookups are
     * filtered out as for the blacklist.
     */
    public static Set<Item> compostBinWhitelist;

    /**
     * Non-String elements fail the pattern match and return false. Strings pass only if the item
     * registry already contains that key.
     */
    private static boolean validateItemName(final Object obj) {
        return obj instanceof final String itemName && ForgeRegistries.ITEMS.containsKey(new ResourceLocation(itemName));
    }

    /**
     * Subscribing to the parent ModConfigEvent on the mod bus means loading and reloading events
     * both land here. Each call rebuilds every collection from scratch, so a reload replaces
     * earlier values rather than adding to them.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        magicNumber = MAGIC_NUMBER.get();
        magicNumberIntroduction = MAGIC_NUMBER_INTRODUCTION.get();

        // convert the list of strings into a set of items
        items = ITEM_STRINGS.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemName)))
                .collect(Collectors.toSet());

        // 加载额外催熟方块列表
        additionalCrops = ADDITIONAL_CROPS.get().stream()
                .map(String::valueOf)
                .collect(Collectors.toList());

        // 加载堆肥箱黑名单
        compostBinBlacklist = COMPOST_BIN_BLACKLIST.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemName)))
                .filter(item -> item != null)
                .collect(Collectors.toSet());

        // 加载堆肥箱白名单
        compostBinWhitelist = COMPOST_BIN_WHITELIST.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemName)))
                .filter(item -> item != null)
                .collect(Collectors.toSet());
    }
}
