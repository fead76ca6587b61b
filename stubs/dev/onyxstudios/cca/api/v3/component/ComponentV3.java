/** Stand-in for Cardinal Components API v5's ComponentV3: only what this mod calls. */
package dev.onyxstudios.cca.api.v3.component;

public interface ComponentV3 extends Component {
}
