// The example host: loads the mod and plays its three items in a small world.
package example;

import java.util.List;
import java.util.function.BooleanSupplier;

import com.lanronix.gravitydisruptor.BlackHoleProjectile;
import com.lanronix.gravitydisruptor.GravityDisruptor;
import com.lanronix.gravitydisruptor.ModCreativeTabs;
import com.lanronix.gravitydisruptor.ModEntities;
import com.lanronix.gravitydisruptor.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class GameExample {
    private static final EntityType<LivingEntity> CREATURE = EntityType.Builder
            .<LivingEntity>m_20704_(LivingEntity::new, MobCategory.MISC).m_20699_(0.9F, 0.9F).m_20712_("creature");

    public static void main(String[] args) throws ReflectiveOperationException {
        EntityRenderersEvent.RegisterRenderers renderers = load(GravityDisruptor.class);
        ModItems.ITEMS.getEntries().forEach(item -> System.out.println("item " + item.getId() + ": " + name(new ItemStack(item.get()))));
        System.out.println("entity type " + ModEntities.BLACK_HOLE.getId() + ", drawn by "
                + renderers.getProvider(ModEntities.BLACK_HOLE.get()).create(null).getClass().getSimpleName());
        CreativeModeTab tab = ModCreativeTabs.GRAVITY_TAB.get();
        System.out.println("creative tab: icon " + name(tab.icon()) + ", lists "
                + tab.displayItems().stream().map(GameExample::name).toList());

        ServerLevel level = floor(20);
        BlockPos bedrock = new BlockPos(3, 0, 0);
        level.m_7731_(bedrock, Blocks.BEDROCK.m_49966_(), 3);
        Player player = player(level, new Vec3(-14.5, 1, 0.5), new ItemStack(ModItems.GRAVITY_GUN.get()),
                new ItemStack(ModItems.GRAVITY_CANNON.get()), new ItemStack(ModItems.BLACK_HOLE_SPHERE.get(), 16));
        player.setRot(0, 0);

        System.out.println("\nGravity gun, facing +z, on the stone at (-15, 0, 2): " + useOn(player, new BlockPos(-15, 0, 2)));
        Entity held = level.m_8791_(player.hotbar[0].m_41784_().m_128342_("HeldBlockUUID"));
        tickUntil(level, () -> held.m_20182_().f_82481_ > 4.4);
        System.out.println("  carried to " + held.m_20182_() + ", about 4 blocks ahead of the eye");
        System.out.println("in the air: " + use(player) + ", thrown with movement " + held.m_20184_());
        System.out.println("  landed after " + tickUntil(level, () -> !held.m_6084_()) + " ticks at " + held.m_20183_());

        player.selected = 1;
        player.setRot(0, -90);
        LivingEntity creature = creature(level, new Vec3(-9.5, 2, 0.5));
        System.out.println("\nGravity cannon, facing +x, at a creature in the air: " + use(player));
        level.tick();
        System.out.println("  a tick later at " + creature.m_20182_());
        System.out.println("again: " + use(player) + ", thrown with movement " + creature.m_20184_());
        int ticks = tickUntil(level, () -> !level.explosions.isEmpty());
        System.out.println("  after " + ticks + " ticks: " + level.explosions.get(0));

        player.selected = 2;
        System.out.println("\nBlack hole sphere, facing +x: " + use(player) + ", spheres left " + player.hotbar[2].count());
        Entity hole = blackHoles(level).get(0);
        System.out.println("  stopped after " + tickUntil(level, () -> hole.m_20184_().length() == 0) + " ticks at " + hole.m_20182_());
        ticks = tickUntil(level, () -> !hole.m_6084_());
        int left = 0;
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                left += level.m_8055_(new BlockPos(x, 0, z)).m_60795_() ? 0 : 1;
            }
        }
        System.out.println("  gone " + ticks + " ticks later; floor blocks left " + left + " of 1681, bedrock left: "
                + (level.m_8055_(bedrock) == Blocks.BEDROCK.m_49966_()));
    }

    // Forge's part in loading the mod.
    public static EntityRenderersEvent.RegisterRenderers load(Class<?> modClass) throws ReflectiveOperationException {
        modClass.getConstructor().newInstance();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Every public nested class carrying the annotation goes on the mod bus whatever its bus
        // and dist values, where Forge registers it only when the dist matches the running side,
        // so the client renderer subscriber runs here too.
        for (Class<?> nested : modClass.getClasses()) {
            if (nested.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                modBus.register(nested);
            }
        }
        // Only these two events are fired, in this order, where Forge fires many more events on
        // the mod bus while loading.
        modBus.post(new RegisterEvent());
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        return renderers;
    }

    // A stone floor at y = 0 reaching radius blocks from the origin.
    public static ServerLevel floor(int radius) {
        ServerLevel level = new ServerLevel(42L);
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                level.m_7731_(new BlockPos(x, 0, z), Blocks.STONE.m_49966_(), 3);
            }
        }
        return level;
    }

    // A player facing +x with the stacks in its first hotbar slots, the first selected.
    public static Player player(ServerLevel level, Vec3 pos, ItemStack... stacks) {
        Player player = new Player(level);
        player.setPos(pos);
        player.setRot(0, -90);
        System.arraycopy(stacks, 0, player.hotbar, 0, stacks.length);
        level.m_7967_(player);
        return player;
    }

    public static LivingEntity creature(ServerLevel level, Vec3 pos) {
        LivingEntity creature = CREATURE.create(level);
        creature.setPos(pos);
        level.m_7967_(creature);
        return creature;
    }

    // A right click on a block with the selected stack.
    public static InteractionResult useOn(Player player, BlockPos pos) {
        return player.m_21120_(InteractionHand.MAIN_HAND).item()
                .m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(pos)));
    }

    // A right click in the air with the selected stack.
    public static InteractionResult use(Player player) {
        return player.m_21120_(InteractionHand.MAIN_HAND).item().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).result();
    }

    public static List<Entity> blackHoles(ServerLevel level) {
        return level.m_6249_(null, new AABB(-50, -50, -50, 50, 50, 50), e -> e instanceof BlackHoleProjectile);
    }

    // Ticks until done, at most 200 ticks; returns how many ran.
    public static int tickUntil(ServerLevel level, BooleanSupplier done) {
        int ticks = 0;
        while (!done.getAsBoolean() && ticks < 200) {
            level.tick();
            ticks++;
        }
        return ticks;
    }

    private static String name(ItemStack stack) {
        return stack.item().getClass().getSimpleName();
    }
}
