package zallerio;

import com.anylogic.engine.AnyLogicInternalCodegenAPI;

/**
 * Holds no members and is never instantiated in the shown code.
 */
@AnyLogicInternalCodegenAPI
public class HyperArrays {

}
