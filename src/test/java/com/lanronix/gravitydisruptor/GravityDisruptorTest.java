/*
 * Loads the mod once through GameExample.load, then drives its three items with simulated clicks
 * and level ticks in a small stone world. Each test gets a fresh level with a stone floor reaching
 * 8 blocks from the origin, and a player at (0.5, 1, 0.5) facing +x with the gun, the cannon and
 * five spheres in hotbar slots 0 to 2; setting player.selected picks the item. GravityEventHandler
 * keeps its suspended and thrown entities in static maps that every test shares, so clearMaps
 * empties them after each test. The tag() and heldBlock() helpers read the selected stack's tag
 * and turn its stored UUID into the entity in the level.
 */
package com.lanronix.gravitydisruptor;

import static com.lanronix.gravitydisruptor.GravityEventHandler.SUSPENDED_ENTITIES;
import static com.lanronix.gravitydisruptor.GravityEventHandler.THROWN_ENTITIES;
import static example.GameExample.blackHoles;
import static example.GameExample.creature;
import static example.GameExample.floor;
import static example.GameExample.load;
import static example.GameExample.tickUntil;
import static example.GameExample.use;
import static example.GameExample.useOn;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.GameExample;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;

class GravityDisruptorTest {
    static EntityRenderersEvent.RegisterRenderers renderers;
    private final ServerLevel level = floor(8);
    private final Player player = GameExample.player(level, new Vec3(0.5, 1, 0.5), new ItemStack(ModItems.GRAVITY_GUN.get()),
            new ItemStack(ModItems.GRAVITY_CANNON.get()), new ItemStack(ModItems.BLACK_HOLE_SPHERE.get(), 5));

    @BeforeAll
    static void loadMod() throws ReflectiveOperationException {
        // Constructs the mod and fires the registry and renderer events, after which the get()
        // calls on the registered items, entity type and tab below return objects.
        renderers = load(GravityDisruptor.class);
    }

    @AfterEach
    void clearMaps() {
        // Both maps are static fields of GravityEventHandler, so without this an entity held in
        // one test would still be in them in the next.
        SUSPENDED_ENTITIES.clear();
        THROWN_ENTITIES.clear();
    }

    @Test
    void loadingRegistersTheItemsTheEntityTheTabAndTheRenderer() {
        // floor(0) is a one-block level, enough to give create a level to pass to the factory.
        assertInstanceOf(BlackHoleProjectile.class, ModEntities.BLACK_HOLE.get().create(floor(0)));

        CreativeModeTab tab = ModCreativeTabs.GRAVITY_TAB.get();
        assertSame(ModItems.GRAVITY_CANNON.get(), tab.icon().item());
        assertEquals(List.of(ModItems.GRAVITY_CANNON.get(), ModItems.GRAVITY_GUN.get(), ModItems.BLACK_HOLE_SPHERE.get()),
                tab.displayItems().stream().map(ItemStack::item).toList());
        assertInstanceOf(ThrownItemRenderer.class, renderers.getProvider(ModEntities.BLACK_HOLE.get()).create(null));
    }

    @Test
    void theGunLiftsCarriesAndThrowsABlock() {
        // The player faces +x from x 0.5, so (2, 0, 0) is the floor stone two blocks ahead;
        // lifting it leaves air there and a falling-block entity with the stone state.
        assertEquals(SUCCESS, useOn(player, new BlockPos(2, 0, 0)));
        assertTrue(level.m_8055_(new BlockPos(2, 0, 0)).m_60795_());
        FallingBlockEntity block = heldBlock();
        assertSame(Blocks.STONE.m_49966_(), block.getBlockState());

        // Six ticks let the carried block reach its spot: the target is the eye plus 4 times the
        // unit view vector, which for a player facing +x is 4 blocks ahead at eye height.
        for (int tick = 0; tick < 6; tick++) {
            level.tick();
        }
        assertTrue(block.m_20182_().m_82554_(player.m_20299_(1.0F).m_82549_(player.m_20252_(1.0F).m_82490_(4.0))) < 0.1);

        // The client passes a click on a block on to m_7203_ while a block is held.
        Player client = new Player(new Level(true) {});
        // The client player shares the same gun stack object, so it sees the server player's
        // HeldBlockUUID; its click gives PASS and does not lift (4, 0, 0).
        client.hotbar[0] = player.hotbar[0];
        assertEquals(PASS, useOn(client, new BlockPos(4, 0, 0)));
        assertEquals(SUCCESS, use(player));
        // The throw sets movement to 2.5 times the view vector; yaw -90 and pitch 0 give (1, 0,
        // 0), so the movement is (2.5, 0, 0) to within 1e-9.
        assertTrue(block.m_20184_().m_82554_(player.m_20252_(1.0F).m_82490_(2.5)) < 1.0E-9);
        assertFalse(block.isNoGravity());
        assertFalse(tag().m_128441_("HeldBlockUUID"));
    }

    @Test
    void theGunRefusesAirBedrockAndASecondBlockAndLetsGoOnAnotherSlotOrWhenLost() {
        // Both PASS results below cover an air target at (2, 1, 0) and the bedrock just placed,
        // and neither stores a HeldBlockUUID.
        level.m_7731_(new BlockPos(2, 0, 0), Blocks.BEDROCK.m_49966_(), 3);
        assertEquals(PASS, useOn(player, new BlockPos(2, 1, 0)));
        assertEquals(PASS, useOn(player, new BlockPos(2, 0, 0)));
        assertFalse(tag().m_128441_("HeldBlockUUID"));

        useOn(player, new BlockPos(3, 0, 0));
        FallingBlockEntity block = heldBlock();
        // A second click while a block is held gives PASS, leaves that stone in the floor and
        // keeps the same held entity.
        assertEquals(PASS, useOn(player, new BlockPos(4, 0, 0)));
        assertFalse(level.m_8055_(new BlockPos(4, 0, 0)).m_60795_());
        assertSame(block, heldBlock());

        // One tick on slot 1 is enough to release the block: gravity comes back and slot 0's tag
        // loses the UUID, without any further click.
        player.selected = 1;
        level.tick();
        assertFalse(block.isNoGravity());
        assertFalse(player.hotbar[0].m_41784_().m_128441_("HeldBlockUUID"));

        player.selected = 0;
        useOn(player, new BlockPos(4, 0, 0));
        // Removing the held entity directly stands for losing it; one tick later the tag no longer
        // names it.
        heldBlock().m_146870_();
        level.tick();
        assertFalse(tag().m_128441_("HeldBlockUUID"));

        // A block left by a stored gun, like the one let fall into its own hole, ends as an item.
        useOn(player, new BlockPos(5, 0, 0));
        player.hotbar[0] = null;
        // 600 ticks give the leftover blocks time to settle. The two stone drops are this block
        // and the one released on slot 1, which fell back into its hole at (3, 0, 0); the entity
        // removed by hand adds no drop.
        for (int tick = 0; tick < 600; tick++) {
            level.tick();
        }
        assertEquals(List.of(Blocks.STONE.m_49966_(), Blocks.STONE.m_49966_()), level.drops);
    }

    @Test
    void theCannonHoldsACreatureThenThrowsItIntoAnExplosion() {
        // The two stones at x 12, past the 8-block floor, stand on the line the creature flies
        // along once thrown toward +x.
        player.selected = 1;
        level.m_7731_(new BlockPos(12, 1, 0), Blocks.STONE.m_49966_(), 3);
        level.m_7731_(new BlockPos(12, 2, 0), Blocks.STONE.m_49966_(), 3);
        LivingEntity creature = creature(level, new Vec3(4.5, 2, 0.5));
        assertEquals(SUCCESS, use(player));
        assertTrue(creature.isNoGravity());
        assertTrue(SUSPENDED_ENTITIES.containsKey(creature));
        assertEquals(creature.m_20148_(), tag().m_128342_("TargetUUID"));
        // A velocity set by hand is gone after one tick, so a held creature does not drift.
        creature.m_20334_(0.5, 0, 0);
        level.tick();
        assertEquals(0, creature.m_20184_().length());

        assertEquals(SUCCESS, use(player));
        // The throw sets movement to 3.5 times the view vector, here (3.5, 0, 0); the creature
        // also moves from the suspended map to the thrown one.
        assertTrue(creature.m_20184_().m_82554_(player.m_20252_(1.0F).m_82490_(3.5)) < 1.0E-9);
        assertFalse(creature.isNoGravity());
        assertTrue(THROWN_ENTITIES.containsKey(creature));
        assertTrue(SUSPENDED_ENTITIES.isEmpty());
        assertFalse(tag().m_128441_("TargetUUID"));

        // More than one tick passes before the blast, so it does not happen on the throw itself;
        // the one recorded explosion sits at the creature's position with power 2.5.
        assertTrue(tickUntil(level, () -> !level.explosions.isEmpty()) > 1);
        assertEquals(List.of(new ServerLevel.Explosion(creature.m_20185_(), creature.m_20186_(), creature.m_20189_(), 2.5F)),
                level.explosions);
    }

    @Test
    void theCannonIgnoresEmptyAirAndAnExpiredHoldLetsTheNextUseGrabANewTarget() {
        player.selected = 1;
        LivingEntity creature = creature(level, new Vec3(4.5, 2, 0.5));
        // Yaw 90 with pitch 0 gives the view (-1, 0, 0), away from the creature, so the use finds
        // nothing, returns PASS and stores no TargetUUID.
        player.setRot(0, 90);
        assertEquals(PASS, use(player));
        assertFalse(tag().m_128441_("TargetUUID"));

        player.setRot(0, -90);
        use(player);
        // Yaw -90 faces the creature again; an entry dated 1 ms in the past makes the next tick
        // release it, so gravity returns.
        SUSPENDED_ENTITIES.put(creature, System.currentTimeMillis() - 1);
        level.tick();
        assertFalse(creature.isNoGravity());

        LivingEntity other = creature(level, new Vec3(0.5, 2, 4.5));
        // Yaw 0 faces +z, toward the second creature at z 4.5; the expired hold does not block
        // this grab, and the suspended map then holds only the new target.
        player.setRot(0, 0);
        assertEquals(SUCCESS, use(player));
        assertEquals(other.m_20148_(), tag().m_128342_("TargetUUID"));
        assertEquals(List.of(other), List.copyOf(SUSPENDED_ENTITIES.keySet()));
        assertTrue(THROWN_ENTITIES.isEmpty());
    }

    @Test
    void theSphereThrowsABlackHoleThatPullsClearsAndBlasts() {
        // A stone wall four blocks ahead, bedrock in the floor below where the sphere stops.
        player.selected = 2;
        // The wall fills x 5, y 1 to 4, z -3 to 3, so the sphere thrown along +x stops before it,
        // above the bedrock placed at (3, 0, 0).
        for (int y = 1; y <= 4; y++) {
            for (int z = -3; z <= 3; z++) {
                level.m_7731_(new BlockPos(5, y, z), Blocks.STONE.m_49966_(), 3);
            }
        }
        level.m_7731_(new BlockPos(3, 0, 0), Blocks.BEDROCK.m_49966_(), 3);
        LivingEntity creature = creature(level, new Vec3(2.5, 1, 3.5));
        // This creature's offsets from where the hole stops are each about 14 to 15 blocks, a
        // corner of the surrounding box some 24 blocks away in a straight line.
        LivingEntity far = creature(level, new Vec3(18.5, 16, 14.5));

        assertEquals(SUCCESS, use(player));
        assertEquals(4, player.hotbar[2].count());
        // The spheres go from 5 to 4; the level search lists every BlackHoleProjectile, and here
        // there is one.
        Entity hole = blackHoles(level).get(0);
        // The stop is the first tick with zero movement, and from then on the hole has gravity
        // off.
        tickUntil(level, () -> hole.m_20184_().length() == 0);
        assertTrue(hole.isNoGravity());
        Vec3 center = hole.m_20182_();
        // The creature's movement and the line from it to the center match as unit vectors to
        // 1e-9, so the pull points straight at the hole.
        assertTrue(creature.m_20184_().m_82541_().m_82554_(center.m_82546_(creature.m_20182_()).m_82541_()) < 1.0E-9);
        assertEquals(0, far.m_20184_().f_82479_); // no push in a corner of the box, 24 blocks off

        // The hole is still alive 58 ticks after it stops and gone on the 59th, which fixes its
        // lifetime exactly.
        for (int tick = 0; tick < 58; tick++) {
            level.tick();
        }
        assertTrue(hole.m_6084_());
        level.tick();
        assertFalse(hole.m_6084_());

        // All built here lies within 14 blocks of the stop; falling blocks may set down new ones.
        for (int x = -8; x <= 8; x++) {
            for (int y = 0; y <= 4; y++) {
                for (int z = -8; z <= 8; z++) {
                    // Checks every floor block within 8 blocks and the whole wall, skipping only
                    // the bedrock at (3, 0, 0), which stays, as the next assert shows.
                    if ((y == 0 || x == 5 && Math.abs(z) <= 3) && !(x == 3 && y == 0 && z == 0)) {
                        assertTrue(level.m_8055_(new BlockPos(x, y, z)).m_60795_(), "block left at " + x + " " + y + " " + z);
                    }
                }
            }
        }
        assertSame(Blocks.BEDROCK.m_49966_(), level.m_8055_(new BlockPos(3, 0, 0)));
        for (Entity entity : List.of(creature, player)) {
            // Both the creature and the player are pushed away from the center at 3.5 along their
            // unit vector from it, the final blast.
            assertTrue(entity.m_20184_().m_82554_(entity.m_20182_().m_82546_(center).m_82541_().m_82490_(3.5)) < 1.0E-9);
        }
    }

    @Test
    void inCreativeTheSphereStackKeepsItsCount() {
        player.selected = 2;
        // f_35937_ on the object from m_150110_ is the flag the sphere item checks before
        // shrinking the stack.
        player.m_150110_().f_35937_ = true;

        assertEquals(SUCCESS, use(player));
        assertEquals(5, player.hotbar[2].count());
        // Exactly one hole is still spawned, so the flag only spares the count.
        assertEquals(1, blackHoles(level).size());
    }

    private CompoundTag tag() {
        // Reads the selected stack, so the tag follows player.selected.
        return player.m_21120_(InteractionHand.MAIN_HAND).m_41784_();
    }

    private FallingBlockEntity heldBlock() {
        // With no HeldBlockUUID stored the UUID is null; no entity's id equals null, so the lookup
        // returns null.
        return (FallingBlockEntity) level.m_8791_(tag().m_128342_("HeldBlockUUID"));
    }
}
