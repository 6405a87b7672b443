/*
 * Holds a container position and its disabled flag as mutable static state.
 */
package com.example.hotdeposit;

import net.minecraft.core.BlockPos;

public class HotDepositClient {
    public static BlockPos currentContainerPos;
    public static boolean currentContainerDisabled;
}
