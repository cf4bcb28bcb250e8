package zallerio;

import com.anylogic.engine.AnyLogicInternalCodegenAPI;

/**
 * Holds no members, and nothing creates it.
 */
@AnyLogicInternalCodegenAPI
public class HyperArrays {

}
