package com.leo.xenofall.mutant;

import com.leo.xenofall.XenoSounds;
import com.leo.xenofall.entity.HeavyBrain;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.animation.object.PlayState;

/**
 * The brute: a heavy mutant whose slam and charge moves are run by a
 * HeavyBrain, with a one-time ambush that bursts through a wall.
 */
public class BruteZombieEntity extends MutantMob implements HeavyBrain.Host
{
	public BruteZombieEntity(class_1299<? extends class_1588> type, class_1937 level)
	{
		super(type, level, "brute_zombie");
		field_6194 = 24;
		method_5996(class_5134.field_47761).method_6192(1.1f);
	}

	public static class_5132.class_5133 attributes()
	{
		return class_1588.method_26918()
			.method_26868(class_5134.field_23716, 165)
			.method_26868(class_5134.field_23721, 11)
			.method_26868(class_5134.field_23719, 0.23)
			.method_26868(class_5134.field_23724, 10)
			.method_26868(class_5134.field_23725, 3)
			.method_26868(class_5134.field_23717, 28)
			.method_26868(class_5134.field_23718, 1.0)
			.method_26868(class_5134.field_23722, 1.6);
	}

	@Override
	protected int attackInterval() { return 30; }

	@Override
	public int method_5970() { return 200; } // long gaps between ambient sounds

	@Override
	protected float method_6107()
	{
		return 1.3f;
	}

	// Ambush state: 0 = none, 1 = roaring, 2 = wind-up, 3 = wall burst
	// (the charge is handed to the heavy brain).
	public static final int ROAR_TICKS = 22, RUSH_TICKS = 70;

	// ---- Heavy assault state (HeavyBrain.Host) -----------------------------
	/** Slam and charge moves; the brute forwards ticks, hits and animation
	 *  cues to it. */
	public final HeavyBrain heavyBrain = new HeavyBrain(this, this);
	/** Blocks the ordinary attack brain from swinging over a heavy move. */
	@Override public boolean method_6121(class_3218 level, class_1297 target) { return !heavyBrain.busy() && super.method_6121(level, target); }
	@Override public void heavyAnim(int move, int ticks)
	{
		// Move 1 is the slam and 2 is the charge. Any other value stops the charge animation.
		if (move == HeavyBrain.SLAM) triggerAnim("heavy", "slam");
		else if (move == HeavyBrain.CHARGE) triggerAnim("heavy", "charge");
		else stopTriggeredAnim("heavy", "charge");
	}
	@Override public float slamDamage() { return 9f; }
	@Override public double slamRadius() { return 4.0; }

	public int ambushPhase;
	int ambushTicks;
	boolean ambushUsed; // one wall ambush per brute

	@Override
	public void method_6007()
	{
		// While roaring or winding up he drops his target and runs the ambush
		// instead of the heavy brain.
		if (ambushPhase == 1 || ambushPhase == 2) { method_5980(null); super.method_6007(); if (!method_73183().method_8608()) tickAmbush((class_3218) method_73183()); return; }
		super.method_6007();
		heavyBrain.tick();
		// Picking up a player target through normal AI also spends the ambush.
		if (!ambushUsed && this.method_5968() instanceof class_1657) ambushUsed = true;
	}

	/** Taking damage during the roar or wind-up cuts the ambush short so he
	 *  bursts out at once; otherwise the hit is passed to the heavy brain. */
	@Override
	public boolean method_64397(class_3218 level, class_1282 source, float amount)
	{
		boolean hit = super.method_64397(level, source, amount);
		// Setting ambushTicks to 999 ends the roar on its next tick and carries over into the
		// wind-up, where 999 > RUSH_TICKS bursts the wall at once. The heavy brain never sees this
		// hit.
		if (hit && (ambushPhase == 1 || ambushPhase == 2) && !method_73183().method_8608()) { ambushTicks = 999; return hit; }
		if (hit) heavyBrain.onHurt(source);
		return hit;
	}

	// ---- Wall ambush -------------------------------------------------------
	private List<class_2338> wall = List.of();
	private class_2350 toBrute = class_2350.field_11043;
	private UUID victim;
	private WeakReference<class_1657> victimRef = new WeakReference<>(null);
	private class_243 standPos;
	public int wallBlocksBroken;
	public String ambushDebug = "";

	public List<class_2338> ambushWall() { return wall; }

	/** True while this brute still has its wall ambush available. */
	public boolean canWallAmbush()
	{
		return !ambushUsed && ambushPhase == 0 && !method_5987();
	}

	/** Starts the wall ambush against the given player: he roars behind the
	 *  wall, walks to a stand just off its centre on the {@code dir} side, then
	 *  bursts through. */
	public void startWallAmbush(class_1657 player, List<class_2338> wallBlocks, class_2350 dir)
	{
		ambushUsed = true;
		ambushPhase = 1;
		ambushTicks = 0;
		// wallBlocks must not be empty. The averaging here divides by its size, and the roar picks
		// a random entry from it.
		wall = List.copyOf(wallBlocks);
		toBrute = dir;
		victim = player.method_5667();
		victimRef = new WeakReference<>(player);
		// Stand just short of the wall, centred on it.
		double cx = 0, cz = 0;
		int minY = Integer.MAX_VALUE;
		for (var b : wall) { cx += b.method_10263() + 0.5; cz += b.method_10260() + 0.5; minY = Math.min(minY, b.method_10264()); }
		cx /= wall.size();
		cz /= wall.size();
		// The offset is half a block plus half the brute's width plus a 0.15 gap. For a width of
		// 1.0 that is 1.15 from the wall's centre.
		double off = 0.5 + method_17681() / 2 + 0.15;
		standPos = new class_243(cx + dir.method_10148() * off, minY, cz + dir.method_10165() * off);
		method_5971();
	}

	private class_243 wallCenter()
	{
		double x = 0, y = 0, z = 0;
		for (var b : wall) { x += b.method_10263() + 0.5; y += b.method_10264() + 0.5; z += b.method_10260() + 0.5; }
		return new class_243(x / wall.size(), y / wall.size(), z / wall.size());
	}

	private void tickAmbush(class_3218 sl)
	{
		ambushTicks++;
		var c = wallCenter();
		method_5988().method_6230(c.field_1352, c.field_1351, c.field_1350, 30, 30);

		if (ambushPhase == 1) // roar: he stands still and bellows while the wall cracks
		{
			method_5942().method_6340();
			if (ambushTicks == 1)
			{
				if (XenoSounds.has("brute_zombie_ambient")) sl.method_8396(null, method_24515(), XenoSounds.get("brute_zombie_ambient"), class_3419.field_15251, 2.2f, 0.7f);
				sl.method_8396(null, method_24515(), class_3417.field_14733, class_3419.field_15251, 1.6f, 0.6f);
			}
			// This fires on ticks 3, 10 and 17 of the 22-tick roar, so the wall cracks three
			// times.
			if (ambushTicks % 7 == 3)
			{
				var b = wall.get(field_5974.method_43048(wall.size()));
				if (!sl.method_8320(b).method_26215())
					sl.method_20290(2001, b, class_2248.method_9507(sl.method_8320(b)));
				sl.method_20290(1019, b, 0); // door-bashing sound
			}
			// 999 is kept so a hit during the roar also skips the wind-up.
			if (ambushTicks >= ROAR_TICKS) { ambushPhase = 2; ambushTicks = ambushTicks >= 999 ? 999 : 0; }
			return;
		}

		// wind-up: walk to the stand
		if (ambushTicks % 10 == 1)
			method_5942().method_6337(standPos.field_1352, standPos.field_1351, standPos.field_1350, 1.7);
		double dh = Math.hypot(method_23317() - standPos.field_1352, method_23321() - standPos.field_1350);
		// Reached the stand, close to the wall, or out of patience.
		if (dh < 1.0 || method_5707(c) < 2.6 * 2.6 || ambushTicks > RUSH_TICKS)
			burstWall(sl, c);
	}

	private void burstWall(class_3218 sl, class_243 c)
	{
		ambushPhase = 3;
		method_5942().method_6340();
		for (var b : wall)
		{
			var st = sl.method_8320(b);
			// Air and blocks with no collision shape are left standing.
			if (st.method_26215() || st.method_26220(sl, b).method_1110()) continue;
			sl.method_65096(new class_2388(class_2398.field_11217, st),
				b.method_10263() + 0.5, b.method_10264() + 0.5, b.method_10260() + 0.5, 14, 0.35, 0.35, 0.35, 0.25);
			// The blocks are broken without drops, and only successful breaks are counted.
			if (sl.method_8651(b, false, this)) wallBlocksBroken++;
		}
		// toBrute points at the brute, so this point sits 0.6 blocks past the wall centre on the
		// player's side.
		var out = c.method_1031(-toBrute.method_10148() * 0.6, 0, -toBrute.method_10165() * 0.6);
		sl.method_65096(class_2398.field_11236, out.field_1352, out.field_1351, out.field_1350, 3, 0.6, 0.6, 0.6, 0);
		sl.method_65096(class_2398.field_11237, out.field_1352, out.field_1351, out.field_1350, 20, 0.8, 0.8, 0.8, 0.04);
		sl.method_8396(null, class_2338.method_49638(c), class_3417.field_15152.comp_349(), class_3419.field_15251, 1.1f, 0.75f);
		sl.method_20290(1021, class_2338.method_49638(c), 0); // door-break sound

		// Players right at the wall take a hit and are knocked away from him.
		var push = new class_243(-toBrute.method_10148(), 0, -toBrute.method_10165());
		for (var p : sl.method_8390(class_1657.class,
			new class_238(class_2338.method_49638(c)).method_1014(2.5),
			pl -> !pl.method_7325() && !pl.method_68878()))
		{
			p.method_64420(this.method_48923().method_48812(this), 3);
			// Knockback pushes away from the given x and z, so the negated vector sends players
			// along push, away from the brute.
			p.method_6005(0.9, -push.field_1352, -push.field_1350);
			p.field_6037 = true;
		}

		// Pick a victim and hand him to the heavy brain for a charge.
		class_1657 v = victim == null ? null : sl.method_18470(victim);
		if (v == null) v = victimRef.get();
		// Fall back to the closest player within 24 blocks if the victim is
		// gone, dead, spectating or more than 32 blocks away.
		if (v == null || !v.method_5805() || v.method_7325() || this.method_5858(v) > 1024) v = sl.method_18460(this, 24);
		ambushDebug = v == null ? "no victim" : v.method_5477().getString() + " spec=" + v.method_7325() + " d=" + (int) this.method_5739(v);
		if (v != null && !v.method_7325())
		{
			if (!v.method_68878()) this.method_5980(v);
			heavyBrain.startCharge(sl, v);
		}
	}

	// ---- persistence (wall ambush is transient: only the "spent" flag lives) ----
	@Override
	public void method_5652(class_11372 output)
	{
		super.method_5652(output);
		// Only the spent flag is saved. A brute saved mid-ambush therefore reloads with the ambush
		// used up, since the wall and stand are not stored.
		output.method_71472("XenoAmbushUsed", ambushUsed || ambushPhase != 0);
	}

	@Override
	public void method_5749(class_11368 input)
	{
		super.method_5749(input);
		ambushUsed = input.method_71433("XenoAmbushUsed", false);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers)
	{
		super.registerControllers(controllers);
		// The charge clip is queued twice in a row, so it plays two full cycles unless stopped
		// early.
		controllers.add(new AnimationController<>("heavy", 2, state -> PlayState.STOP)
			.triggerableAnim("slam", RawAnimation.begin().thenPlay("slam"))
			.triggerableAnim("charge", RawAnimation.begin().thenPlay("charge").thenPlay("charge")));
	}
}
