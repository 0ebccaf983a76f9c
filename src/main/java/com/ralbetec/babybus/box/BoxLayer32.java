package com.ralbetec.babybus.box;

/**
 * 应用类型 7 及以上的盒子页面; 目前与 BoxLayer3 相同.
 */
public class BoxLayer32 extends BoxLayer3 {
}
