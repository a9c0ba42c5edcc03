// Stand-in for Minecraft's particles.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123789_ = new ParticleOptions();
    public static final ParticleOptions f_123809_ = new ParticleOptions();
    public static final ParticleOptions f_123812_ = new ParticleOptions();
}
