// Stand-in for Minecraft's ItemStack (stubs/): an item, a count and enchantment levels, saved through the registries.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private final int count;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) { this(item, 1); }

    private ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() { return item; }

    public boolean m_41619_() { return item == null || count <= 0; }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    /**
     * A second enchant of one kind replaces its level here; Minecraft appends another entry.
     */
    public void m_41663_(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

    public boolean m_41790_() { return !enchantments.isEmpty(); }

    public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }

    public Map<Enchantment, Integer> getAllEnchantments() { return enchantments; }

    public CompoundTag m_41739_(CompoundTag tag) {
        tag.m_128359_("id", ForgeRegistries.ITEMS.getKey(item).toString());
        tag.m_128405_("Count", count);
        CompoundTag levels = new CompoundTag();
        // Saved as one compound from enchantment id to level; Minecraft writes a list of entries,
        // each with an id and a level.
        enchantments.forEach((enchantment, level) -> levels.m_128405_(ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString(), level));
        tag.m_128365_("Enchantments", levels);
        return tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id"))), tag.m_128451_("Count"));
        CompoundTag levels = tag.m_128469_("Enchantments");
        for (String id : levels.m_128431_()) {
            stack.m_41663_(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(id)), levels.m_128451_(id));
        }
        return stack;
    }
}
