/*
 * Declares the spear enchantment category and the mod's enchantment register, which holds one
 * enchantment, Spiraling.
 */
package enchantment;

import com.zenvonia.SpearsMod;

import item.SpearItem;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    /**
     * Accepts any SpearItem, so all four spear tiers qualify and no other item does.
     */
    public static final EnchantmentCategory SPEAR = EnchantmentCategory.create("SPEAR", item -> item instanceof SpearItem);

    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, SpearsMod.MODID);

    /**
     * Registered as spearsmod:spiraling; get() works only after registration has run.
     */
    public static final RegistryObject<Enchantment> SPIRALING = ENCHANTMENTS.register("spiraling", SpiralingEnchantment::new);
}
