/*
 * Registers the lab's keycards and interactive blocks, each block also getting a matching block
 * item through block(). Key gates and power relays both end in openConnected, which flood-fills a
 * connected panel of one gate type and turns it to air. A relay switches itself on, then scans a
 * box around it: once every relay there is on, it opens up to eight power-gate panels it found.
 * Lore terminals keep their current page in block state and advance it on each use. Calling init
 * loads the class, which runs the static registrations in declaration order.
 */
package com.leo.xenofall.lab;

import com.leo.xenofall.Xenofall;
import com.leo.xenofall.alien.AlienGadgets;
import com.leo.xenofall.compat.RegistryObject;
import com.mojang.serialization.MapCodec;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2398;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3620;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The lab's semi-functional equipment: key-gates (need a keycard), a coop
 * power relay network, and lore terminals. Plain blocks with bespoke
 * interaction logic, no block entities.
 */
public final class LabContent
{
	private LabContent() {}

	public static void init()
	{
	}

	// Shared gate settings: unbreakable, blast-proof, metal sounds.
	private static class_4970.class_2251 gate(class_3620 color)
	{
		return Xenofall.bprops().method_31710(color).method_9629(-1f, 3_600_000f).method_42327().method_9626(class_2498.field_22150);
	}

	// ---- Keycards --------------------------------------------------------

	public static final RegistryObject<class_1792> KEYCARD_BLUE =
		Xenofall.ITEMS.register("lab_keycard_blue",
			() -> new AlienGadgets.Described(Xenofall.props().method_7889(4).method_7894(class_1814.field_8903)));
	public static final RegistryObject<class_1792> KEYCARD_RED =
		Xenofall.ITEMS.register("lab_keycard_red",
			() -> new AlienGadgets.Described(Xenofall.props().method_7889(4).method_7894(class_1814.field_8904)));

	// ---- Key gates -------------------------------------------------------

	public static final RegistryObject<class_2248> GATE_BLUE =
		block("security_gate_blue",
			() -> new KeyGateBlock(gate(class_3620.field_15984), KEYCARD_BLUE));
	public static final RegistryObject<class_2248> GATE_RED =
		block("security_gate_red",
			() -> new KeyGateBlock(gate(class_3620.field_16020), KEYCARD_RED));

	// ---- Coop power gate (opens when relays are activated) ---------------

	public static final RegistryObject<class_2248> POWER_GATE =
		block("power_gate",
			() -> new KeyGateBlock(gate(class_3620.field_16010).method_9631(s -> 4), null));

	// ---- Power relay (coop) ----------------------------------------------

	public static final RegistryObject<class_2248> POWER_RELAY =
		block("power_relay",
			() -> new PowerRelayBlock(gate(class_3620.field_16026)
				.method_9631(s -> s.method_11654(PowerRelayBlock.ON) ? 11 : 3).method_22488()));

	// ---- Lore terminal ---------------------------------------------------

	public static final RegistryObject<class_2248> LORE_TERMINAL =
		block("lore_terminal",
			() -> new LoreTerminalBlock(gate(class_3620.field_16026)
				.method_9631(s -> 7).method_22488()));

	/**
	 * Registers the block, then an item of the same name; the item supplier calls reg.get()
	 * lazily, so it only resolves once the block itself is registered.
	 */
	private static RegistryObject<class_2248> block(String name, Supplier<class_2248> factory)
	{
		var reg = Xenofall.BLOCKS.register(name, factory);
		Xenofall.ITEMS.register(name, () -> new class_1747(reg.get(), Xenofall.props().method_63685()));
		return reg;
	}

	// ======================================================================

	/**
	 * Key-gate: a solid wall until used with the matching keycard, which opens
	 * the whole connected gate panel, not just the block itself. Without a key
	 * it always reports itself locked.
	 */
	public static class KeyGateBlock extends class_2248
	{
		/**
		 * Null for the power gate, so no item ever opens it; only the relay network does, via
		 * openConnected.
		 */
		private final Supplier<class_1792> key;

		public KeyGateBlock(class_4970.class_2251 props, Supplier<class_1792> key)
		{
			super(props);
			this.key = key;
		}

		@Override
		public class_1269 method_55766(class_2680 state,
			class_1937 level, class_2338 pos,
			class_1657 player, class_3965 hit)
		{
			// Only the main hand is checked, so a keycard held in the off hand is treated as no
			// key.
			var hand = class_1268.field_5808;
			var stack = player.method_5998(hand);
			if (key != null && stack.method_31574(key.get()))
			{
				// The client answers success with no side effects; the server uses up one card
				// unless the player is in creative, opens the panel and sends the message.
				if (!level.method_8608())
				{
					if (!player.method_31549().field_7477) stack.method_7934(1);
					openConnected(level, pos, this);
					player.method_7353(class_2561.method_43471("block.xenofall.security_gate.open"), true);
				}
				return class_1269.field_5812;
			}
			if (!level.method_8608())
			{
				// The translation key is the block's description id plus ".locked", so each gate
				// colour and the power gate get their own locked text.
				player.method_7353(class_2561.method_43471(method_63499() + ".locked"), true);
				level.method_8396(null, pos, class_3417.field_14624.comp_349(),
					class_3419.field_15245, 0.8f, 0.5f);
			}
			return class_1269.field_5812;
		}
	}

	/** Flood-fill the same block along its faces for up to 96 cells; replaces them
	 *  with air. Returns the number opened. Shared by keycard gates and relays. */
	public static int openConnected(class_1937 level, class_2338 start,
		class_2248 type)
	{
		// Breadth-first search from start; non-matching neighbours are also recorded in seen but
		// never expanded.
		Deque<class_2338> queue =
			new ArrayDeque<>(List.of(start));
		Set<class_2338> seen = new HashSet<>();
		// The 96 cap counts every visited cell, air borders included, so fewer gates open. A flat
		// 3x3 panel visits 9 gates plus 30 face neighbours, 39 in all, so it opens completely.
		while (!queue.isEmpty() && seen.size() < 96)
		{
			var p = queue.poll();
			// A cell queued from several neighbours is processed only once.
			if (!seen.add(p)) continue;
			if (level.method_8320(p).method_27852(type))
				for (var d : class_2350.values()) queue.add(p.method_10093(d));
		}
		int count = 0;
		for (var p : seen)
		{
			// Filters out the border cells that were visited but are not gates; if start itself is
			// not this type, nothing opens and the count is 0.
			if (!level.method_8320(p).method_27852(type)) continue;
			level.method_8652(p, class_2246.field_10124.method_9564(), 3);
			count++;
			// Particles are spawned only on a server level; the removal above happens on either
			// side.
			if (level instanceof class_3218 sl)
				sl.method_65096(class_2398.field_29644,
					p.method_10263() + 0.5, p.method_10264() + 0.5, p.method_10260() + 0.5, 3, 0.3, 0.3, 0.3, 0.05);
		}
		// Both sounds play even when nothing was opened.
		level.method_8396(null, start, class_3417.field_15228,
			class_3419.field_15245, 1.2f, 0.6f);
		level.method_8396(null, start, class_3417.field_19344,
			class_3419.field_15245, 0.8f, 1.6f);
		return count;
	}

	/**
	 * Coop power relay: flicks on when used and never turns back off. When
	 * every relay within {@value #RADIUS} blocks horizontally (6 vertically) is
	 * on, nearby power gates open.
	 */
	public static class PowerRelayBlock extends class_2383
	{
		@Override
		protected MapCodec<? extends class_2383> method_53969()
		{
			return method_54094(PowerRelayBlock::new);
		}

		/**
		 * Once true, nothing in this class sets it back to false, which is what lets the on/total
		 * count converge.
		 */
		public static final class_2746 ON =
			class_2746.method_11825("on");
		public static final int RADIUS = 20;

		public PowerRelayBlock(class_4970.class_2251 props)
		{
			super(props);
			// Default state faces north and is off; the placement method below overrides the
			// facing.
			method_9590(field_10647.method_11664().method_11657(field_11177, class_2350.field_11043).method_11657(ON, false));
		}

		@Override
		protected void method_9515(class_2689.class_2690<class_2248, class_2680> b)
		{
			b.method_11667(field_11177, ON);
		}

		@Override
		public class_2680 method_9605(class_1750 ctx)
		{
			// Faces the opposite of the placer's horizontal direction, so the front looks back at
			// the player.
			return method_9564().method_11657(field_11177, ctx.method_8042().method_10153());
		}

		@Override
		public class_1269 method_55766(class_2680 state,
			class_1937 level, class_2338 pos,
			class_1657 player, class_3965 hit)
		{
			// Everything below runs only on the server, which is why the cast to a server level
			// further down is valid.
			if (level.method_8608()) return class_1269.field_5812;
			if (state.method_11654(ON))
			{
				player.method_7353(class_2561.method_43471("block.xenofall.power_relay.already"), true);
				return class_1269.field_21466;
			}
			// The relay is switched on before the scan so that it counts itself; total is
			// therefore at least 1.
			level.method_8652(pos, state.method_11657(ON, true), 3);
			level.method_8396(null, pos, class_3417.field_14703,
				class_3419.field_15245, 0.9f, 1.8f);
			((class_3218) level).method_65096(class_2398.field_29644,
				pos.method_10263() + 0.5, pos.method_10264() + 0.8, pos.method_10260() + 0.5, 12, 0.3, 0.3, 0.3, 0.1);

			// The scan covers 41 by 13 by 41 cells. With 3 relays and this one being the second
			// switched on, the player sees progress 2 of 3; the third use reports done.
			int on = 0, total = 0;
			List<class_2338> gates = new ArrayList<>();
			for (var p : class_2338.method_10097(pos.method_10069(-RADIUS, -6, -RADIUS), pos.method_10069(RADIUS, 6, RADIUS)))
			{
				var s = level.method_8320(p);
				if (s.method_27852(this)) { total++; if (s.method_11654(ON)) on++; }
				else if (s.method_27852(POWER_GATE.get()) && gates.size() < 8) gates.add(p.method_10062());
			}
			if (on >= total)
			{
				player.method_7353(class_2561.method_43471("block.xenofall.power_relay.done")
					.method_27692(class_124.field_1075), false);
				// Each kept position opens its whole connected panel; positions that belong to a
				// panel already opened have become air and open nothing more.
				for (var g : gates) openConnected(level, g, POWER_GATE.get());
			}
			else
			{
				player.method_7353(class_2561.method_43469("block.xenofall.power_relay.progress", on, total), true);
			}
			return class_1269.field_21466;
		}
	}

	/** Lore terminal: each use shows the current log page to the player and
	 *  advances to the next, cycling through {@value #PAGES} pages. */
	public static class LoreTerminalBlock extends class_2383
	{
		@Override
		protected MapCodec<? extends class_2383> method_53969()
		{
			return method_54094(LoreTerminalBlock::new);
		}

		public static final class_2758 PAGE =
			class_2758.method_11867("page", 0, 7);
		public static final int PAGES = 8;

		public LoreTerminalBlock(class_4970.class_2251 props)
		{
			super(props);
			method_9590(field_10647.method_11664().method_11657(field_11177, class_2350.field_11043).method_11657(PAGE, 0));
		}

		@Override
		protected void method_9515(class_2689.class_2690<class_2248, class_2680> b)
		{
			b.method_11667(field_11177, PAGE);
		}

		@Override
		public class_2680 method_9605(class_1750 ctx)
		{
			return method_9564().method_11657(field_11177, ctx.method_8042().method_10153());
		}

		@Override
		public class_1269 method_55766(class_2680 state,
			class_1937 level, class_2338 pos,
			class_1657 player, class_3965 hit)
		{
			if (level.method_8608()) return class_1269.field_5812;
			int page = state.method_11654(PAGE);
			// The header is shown 1-based, so page 0 reads as 1 of 8.
			player.method_7353(class_2561.method_43469("lore.xenofall.log.header", page + 1, PAGES)
				.method_27692(class_124.field_1062), false);
			// Keys are built from the page number, for example page 2 gives
			// lore.xenofall.log2.title and lore.xenofall.log2.body.
			player.method_7353(class_2561.method_43471("lore.xenofall.log" + page + ".title")
				.method_27695(class_124.field_1075, class_124.field_1067), false);
			player.method_7353(class_2561.method_43471("lore.xenofall.log" + page + ".body")
				.method_27692(class_124.field_1080), false);
			// Advances with wrap-around: page 7 goes back to 0.
			level.method_8652(pos, state.method_11657(PAGE, (page + 1) % PAGES), 3);
			// Pitch varies randomly between 1.4 and 1.8 on each use.
			level.method_8396(null, pos, class_3417.field_18311.comp_349(),
				class_3419.field_15245, 0.6f, 1.4f + level.field_9229.method_43057() * 0.4f);
			return class_1269.field_21466;
		}
	}
}
