// Stand-in for the maker's JavaScript bridge under its second name (see JsBridge).
package com.chaos.engine.js.bridge;

public class JsBridgeLauncher extends JsBridge {
}
