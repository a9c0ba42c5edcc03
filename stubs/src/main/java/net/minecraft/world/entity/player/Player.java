// Stand-in for Minecraft's player: a hotbar and no off hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private static final EntityType<Player> TYPE =
            EntityType.Builder.<Player>m_20704_((type, level) -> new Player(level), MobCategory.MISC).m_20712_("player");
    public final ItemStack[] hotbar = new ItemStack[9];
    public int selected;
    private final Abilities abilities = new Abilities();

    public Player(Level level) {
        super(TYPE, level);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        // The off hand always gives null in this stub, unlike Minecraft, which returns an empty
        // stack rather than null.
        return hand == InteractionHand.MAIN_HAND ? hotbar[selected] : null;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only the hotbar is ticked here, where Minecraft's inventory tick also covers the other
        // slots.
        for (int slot = 0; slot < hotbar.length; slot++) {
            if (hotbar[slot] != null) {
                hotbar[slot].item().m_6883_(hotbar[slot], m_9236_(), this, slot, slot == selected);
            }
        }
    }
}
