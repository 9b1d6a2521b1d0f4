// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11725_ = new SoundEvent("block.barrel.open");
    public static final SoundEvent f_11724_ = new SoundEvent("block.barrel.close");
    public static final SoundEvent f_11781_ = new SoundEvent("item.bucket.fill");
    public static final SoundEvent f_11778_ = new SoundEvent("item.bucket.empty");
    public static final SoundEvent f_11838_ = new SoundEvent("block.crop.break");
    public static final SoundEvent f_184215_ = new SoundEvent("item.bundle.insert");
    public static final SoundEvent f_184216_ = new SoundEvent("item.bundle.remove_one");
}
