// Stand-in for Minecraft's sounds.
package net.minecraft.sounds;

/**
 * Each sound here is an empty object with no location, unlike Minecraft's sounds.
 */
public class SoundEvents {
    public static final SoundEvent f_11736_ = new SoundEvent();
    public static final SoundEvent f_11824_ = new SoundEvent();
    public static final SoundEvent f_11852_ = new SoundEvent();
    public static final SoundEvent f_11913_ = new SoundEvent();
    public static final SoundEvent f_12057_ = new SoundEvent();
    public static final SoundEvent f_12288_ = new SoundEvent();
}
