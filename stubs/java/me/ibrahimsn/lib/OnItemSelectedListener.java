// Stand-in for SmoothBottomBar's item listener (library refused by the registry).
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    boolean onItemSelect(int pos);
}
