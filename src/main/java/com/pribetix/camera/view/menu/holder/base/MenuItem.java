/*
 * Gives the base menu package a choice type that is the item package's MenuItem unchanged.
 */
package com.pribetix.camera.view.menu.holder.base;

public class MenuItem extends com.pribetix.camera.view.menu.holder.item.MenuItem {
}
