// Stand-in for Minecraft's use result.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult result) {
    public static <T> InteractionResultHolder<T> m_19090_(T object) {
        return new InteractionResultHolder<>(InteractionResult.SUCCESS);
    }

    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS);
    }

    /**
     * Ignores isClientSide and always gives SUCCESS, where Minecraft gives CONSUME when the flag
     * is false.
     */
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean isClientSide) {
        return m_19090_(object);
    }
}
