/*
 * Simulates one disc bouncing inside the rectangle from (0,0) to (Xmax,Ymax) as an AnyLogic agent
 * owned by Main. The engine integrates x, y and vy (dx/dt = vx, dy/dt = vy, dvy/dt = g), while vx
 * is a plain field that changes only when a bounce fires. Three condition events watch for wall
 * contact and, through main.checkHit, for contact with another ball, and then reverse or exchange
 * velocity components. A cyclic timeout shifts recent positions into a 20-slot trail drawn as
 * shrinking dots, and another feeds five DataSets. Construction builds shapes, doCreate sets up
 * variables, presentation and initial conditions, and doStart and onStartup arm the events and
 * place the ball at random.
 */
package zallerio;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentExtension;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomSerialization;
import com.anylogic.engine.AnyLogicCustomSerializationMode;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.EventCondition;
import com.anylogic.engine.EventOriginator;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.ExtAgentWithSpatialMetrics;
import com.anylogic.engine.ExtWithSpaceType;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentStandardImpl;
import com.anylogic.engine.SDIntegrationManager;
import com.anylogic.engine.Scale;
import com.anylogic.engine.analysis.DataSet;
import com.anylogic.engine.analysis.DataUpdater_xjal;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.LevelElement;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ReplicatedShape;
import com.anylogic.engine.presentation.ShapeGroup;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeOval;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Ball extends Agent {
  /**
   * Width of the room; bounceX treats x = 0 and x = Xmax as the walls.
   */
  public double Xmax;
  /**
   * Height of the room; bounceY uses it as the far wall, and pe measures height from it.
   */
  public double Ymax;
  /**
   * Speed magnitude; onStartup splits it into vx and vy along a random angle.
   */
  public double V;
  /**
   * Rate added to vy by the integrator. The default 0 keeps vy constant between bounces.
   */
  public double g;
  /**
   * Disc radius used by the wall tests and the startup overlap check; the drawn oval does not read
   * it.
   */
  public double r;
  @AnyLogicInternalCodegenAPI
  private static String[] _parameterNames_xjal;
  /**
   * Horizontal velocity. It is outside the phase vector, so it changes only in onStartup and in
   * bounce actions, including the other ball's action through b.vx.
   */
  public double vx;
  public Color color;
  /**
   * Trail positions with index 0 the newest; the trace event shifts older entries toward the end.
   */
  public double[] traceX;
  public double[] traceY;
  public Color colorTrace;
  /**
   * Kinetic energy per unit mass, recomputed after each integration step.
   */
  public double ke;
  public double pe;
  /**
   * vy, y and x form the integrated state, in that order in the phase vector.
   */
  public double vy;
  public double y;
  public double x;
  
  @AnyLogicInternalCodegenAPI
  public double _Xmax_DefaultValue_xjal(){return 100.0;}
  
  /**
   * Skips everything when the value is unchanged. Otherwise it passes the previous value to the
   * hook, and onChange makes the condition events re-test with the new value.
   */
  public void set_Xmax(double Xmax) {
    if(Xmax == this.Xmax) {
      return;
    }
    double _oldValue_xjal = this.Xmax;
    this.Xmax = Xmax;
    onChange_Xmax_xjal(_oldValue_xjal);
    onChange();
  }
  
  /**
   * Runs the change hook with the current Xmax as its argument, not a previous value.
   */
  protected void onChange_Xmax() {
    onChange_Xmax_xjal(Xmax);
  }
  
  @AnyLogicInternalCodegenAPI
  protected void onChange_Xmax_xjal(double oldValue) {
  }
  
  @AnyLogicInternalCodegenAPI
  public double _Ymax_DefaultValue_xjal(){return 100.0;}
  
  public void set_Ymax(double Ymax) {
    if(Ymax == this.Ymax) {
      return;
    }
    double _oldValue_xjal = this.Ymax;
    this.Ymax = Ymax;
    onChange_Ymax_xjal(_oldValue_xjal);
    onChange();
  }
  
  protected void onChange_Ymax() {
    onChange_Ymax_xjal(Ymax);
  }
  
  @AnyLogicInternalCodegenAPI
  protected void onChange_Ymax_xjal(double oldValue) {
  }
  
  @AnyLogicInternalCodegenAPI
  public double _V_DefaultValue_xjal(){return 40.0;}
  
  public void set_V(double V) {
    if(V == this.V) {
      return;
    }
    double _oldValue_xjal = this.V;
    this.V = V;
    onChange_V_xjal(_oldValue_xjal);
    onChange();
  }
  
  protected void onChange_V() {
    onChange_V_xjal(V);
  }
  
  @AnyLogicInternalCodegenAPI
  protected void onChange_V_xjal(double oldValue) {
  }
  
  @AnyLogicInternalCodegenAPI
  public double _g_DefaultValue_xjal(){return 0.0;}
  
  /**
   * A new g takes effect on the next derivative evaluation, because _get_vy_Derivative_xjal reads
   * the field directly.
   */
  public void set_g(double g) {
    if(g == this.g) {
      return;
    }
    double _oldValue_xjal = this.g;
    this.g = g;
    onChange_g_xjal(_oldValue_xjal);
    onChange();
  }
  
  protected void onChange_g() {
    onChange_g_xjal(g);
  }
  
  @AnyLogicInternalCodegenAPI
  protected void onChange_g_xjal(double oldValue) {
  }
  
  @AnyLogicInternalCodegenAPI
  public double _r_DefaultValue_xjal(){return 20.0;}
  
  /**
   * A new r shifts the wall thresholds in testConditionOf; the onChange call inside re-tests them
   * at once.
   */
  public void set_r(double r) {
    if(r == this.r) {
      return;
    }
    double _oldValue_xjal = this.r;
    this.r = r;
    onChange_r_xjal(_oldValue_xjal);
    onChange();
  }
  
  protected void onChange_r() {
    onChange_r_xjal(r);
  }
  
  @AnyLogicInternalCodegenAPI
  protected void onChange_r_xjal(double oldValue) {
  }
  
  /**
   * Assigns fields directly, so no change hooks or event re-tests run. Defaults are 100, 100, 40,
   * 0 and 20.
   */
  public void setParametersToDefaultValues() {
    super.setParametersToDefaultValues();
    Xmax = _Xmax_DefaultValue_xjal();
    Ymax = _Ymax_DefaultValue_xjal();
    V = _V_DefaultValue_xjal();
    g = _g_DefaultValue_xjal();
    r = _r_DefaultValue_xjal();
  }
  
  /**
   * The value must be a Number or the cast throws. The flag chooses between the setter, with hooks
   * and re-tests, and a bare assignment. The five known names return true, and other names go to
   * the superclass.
   */
  public boolean setParameter(String _name_xjal, Object _value_xjal, boolean _callOnChange_xjal) {
    switch(_name_xjal) {
      case "Xmax":
      if(_callOnChange_xjal) {
        set_Xmax(((Number)_value_xjal).doubleValue());
      }
      else {
        this.Xmax = ((Number)_value_xjal).doubleValue();
      }
      return true;
      case "Ymax":
      if(_callOnChange_xjal) {
        set_Ymax(((Number)_value_xjal).doubleValue());
      }
      else {
        this.Ymax = ((Number)_value_xjal).doubleValue();
      }
      return true;
      case "V":
      if(_callOnChange_xjal) {
        set_V(((Number)_value_xjal).doubleValue());
      }
      else {
        this.V = ((Number)_value_xjal).doubleValue();
      }
      return true;
      case "g":
      if(_callOnChange_xjal) {
        set_g(((Number)_value_xjal).doubleValue());
      }
      else {
        this.g = ((Number)_value_xjal).doubleValue();
      }
      return true;
      case "r":
      if(_callOnChange_xjal) {
        set_r(((Number)_value_xjal).doubleValue());
      }
      else {
        this.r = ((Number)_value_xjal).doubleValue();
      }
      return true;
      default:
      return super.setParameter(_name_xjal, _value_xjal, _callOnChange_xjal);
      
    }
  }
  
  /**
   * The double is autoboxed to Double, so a caller expecting another type gets a
   * ClassCastException at its own assignment.
   */
  public <T> T getParameter(String _name_xjal) {
    Object _result_xjal;
    switch(_name_xjal) {
      case "Xmax":
      _result_xjal = Xmax;
      return (T)_result_xjal;
      case "Ymax":
      _result_xjal = Ymax;
      return (T)_result_xjal;
      case "V":
      _result_xjal = V;
      return (T)_result_xjal;
      case "g":
      _result_xjal = g;
      return (T)_result_xjal;
      case "r":
      _result_xjal = r;
      return (T)_result_xjal;
      default:
      _result_xjal = super.getParameter(_name_xjal);
      return (T)_result_xjal;
      
    }
  }
  
  /**
   * The first call copies the superclass names and appends the five parameters; later calls return
   * that same cached array.
   */
  public String[] getParameterNames() {
    String[] result = _parameterNames_xjal;
    if(result == null){
      List<String> list = new ArrayList<>(Arrays.asList(super.getParameterNames()));
      list.add("Xmax");
      list.add("Ymax");
      list.add("V");
      list.add("g");
      list.add("r");
      result = list.toArray(new String[list.size()]);
      _parameterNames_xjal = result;
    }
    return result;
  }
  
  /**
   * Writes vy, y and x at offsets 0 to 2 and advances by 3 for the superclass. This order must
   * match putPhaseVector_xjal and getRightPart_xjal, or the integrator would pair values with the
   * wrong derivatives.
   */
  @AnyLogicInternalCodegenAPI
  public void getPhaseVector_xjal(double[] _d_xjal, int _d_idx_xjal, double[] _a_xjal, int _a_idx_xjal) {
    _d_xjal[_d_idx_xjal + 0] = vy;
    _d_xjal[_d_idx_xjal + 1] = y;
    _d_xjal[_d_idx_xjal + 2] = x;
    _d_idx_xjal += 3;
    super.getPhaseVector_xjal(_d_xjal, _d_idx_xjal, _a_xjal, _a_idx_xjal);
  }
  
  /**
   * Reads back the integrator's new state in the same vy, y, x order used by getPhaseVector_xjal.
   */
  @AnyLogicInternalCodegenAPI
  public void putPhaseVector_xjal(double[] _d_xjal, int _d_idx_xjal, double[] _a_xjal, int _a_idx_xjal) {
    vy = _d_xjal[_d_idx_xjal + 0];
    y = _d_xjal[_d_idx_xjal + 1];
    x = _d_xjal[_d_idx_xjal + 2];
    _d_idx_xjal += 3;
    super.putPhaseVector_xjal(_d_xjal, _d_idx_xjal, _a_xjal, _a_idx_xjal);
  }
  
  /**
   * ke and pe run after vy and y are set because both read them. vx is still 0 here, so ke starts
   * at 0 until onStartup gives the ball a velocity.
   */
  @AnyLogicInternalCodegenAPI
  public void assignInitialConditions_xjal() {
    super.assignInitialConditions_xjal();
    _assign_vy_Formula_xjal();
    _assign_y_Formula_xjal();
    _assign_ke_Formula_xjal();
    _assign_pe_Formula_xjal();
    _assign_x_Formula_xjal();
  }
  
  /**
   * Proceeds only when called with Ball.class itself, so a call made with another class is
   * ignored. Ball declares no algebraic equations, so unless the superclass adds some, the else
   * branch assigns the formulas directly.
   */
  @AnyLogicInternalCodegenAPI
  public void setupInitialConditions_xjal(Class<?> callerClass) {
    if(callerClass != Ball.class) {
      return;
    }
    if(getInitialAlgebraicFlatEquationsCount_xjal() > 0)
    {
      SDIntegrationManager integrationManagerForInitialConditions = new SDIntegrationManager(0, getInitialAlgebraicFlatEquationsCount_xjal(), getInitialFormulaFlatEquationsCount_xjal());
      integrationManagerForInitialConditions.doStep(this, 0.0, 0.1, true);
    }
    else
    {
      assignInitialConditions_xjal();
    }
  }
  
  @AnyLogicInternalCodegenAPI
  public void _assign_vy_Formula_xjal() {
    this.vy = 0.0;
  }
  
  @AnyLogicInternalCodegenAPI
  public void _assign_y_Formula_xjal() {
    this.y = 0.0;
  }
  
  @AnyLogicInternalCodegenAPI
  public void _assign_ke_Formula_xjal() {
    // Example: vx 40 and vy 0 give (1600 + 0) / 2 = 800.
    this.ke = (this.vx*this.vx + this.vy*this.vy)/2;
  }
  
  @AnyLogicInternalCodegenAPI
  public void _assign_pe_Formula_xjal() {
    // Height is measured down from Ymax, so pe shrinks as y grows. Example: g 9.8, Ymax 100 and y
    // 20 give 9.8 * 80 = 784; with the default g 0, pe stays 0.
    this.pe = g*(Ymax - y);
  }
  
  @AnyLogicInternalCodegenAPI
  public void _assign_x_Formula_xjal() {
    this.x = 0.0;
  }
  
  /**
   * Runs after integration steps so that ke and pe follow the new vy and y.
   */
  @AnyLogicInternalCodegenAPI
  public void formulasExecute_xjal() {
    super.formulasExecute_xjal();
    _assign_ke_Formula_xjal();
    _assign_pe_Formula_xjal();
  }
  
  /**
   * Fills derivatives in the same slot order as the phase vector: vy, y, x.
   */
  @AnyLogicInternalCodegenAPI
  public void getRightPart_xjal(double[] _d_xjal, int _d_idx_xjal, double[] _a_xjal, int _a_idx_xjal) {
    _get_vy_Derivative_xjal(_d_xjal, _d_idx_xjal + 0);
    _get_y_Derivative_xjal(_d_xjal, _d_idx_xjal + 1);
    _get_x_Derivative_xjal(_d_xjal, _d_idx_xjal + 2);
    _d_idx_xjal += 3;
    super.getRightPart_xjal(_d_xjal, _d_idx_xjal, _a_xjal, _a_idx_xjal);
  }
  
  @AnyLogicInternalCodegenAPI
  public void _get_vy_Derivative_xjal(double[] _d_xjal, int _d_idx_xjal) {
    _d_xjal[_d_idx_xjal] = g;
  }
  
  @AnyLogicInternalCodegenAPI
  public void _get_y_Derivative_xjal(double[] _d_xjal, int _d_idx_xjal) {
    _d_xjal[_d_idx_xjal] = vy;
  }
  
  @AnyLogicInternalCodegenAPI
  public void _get_x_Derivative_xjal(double[] _d_xjal, int _d_idx_xjal) {
    _d_xjal[_d_idx_xjal] = vx;
  }
  
  @AnyLogicInternalCodegenAPI
  protected SDIntegrationManager integrationManager_xjal = null;
  /**
   * Created on first use and then reused. It is sized from the counts below: 3 differential
   * equations, 2 runtime formulas, and the superclass's algebraic equations.
   */
  @AnyLogicInternalCodegenAPI
  public SDIntegrationManager getIntegrationManager_xjal() {
    if(integrationManager_xjal == null) {
      integrationManager_xjal = new SDIntegrationManager(getDifferentialFlatEquationsCount_xjal(), getRuntimeAlgebraicFlatEquationsCount_xjal(), getRuntimeFormulaFlatEquationsCount_xjal());
    }
    return integrationManager_xjal;
  }
  
  @AnyLogicInternalCodegenAPI
  public int getDifferentialFlatEquationsCount_xjal() {
    // Three integrated variables: vy, y and x.
    return super.getDifferentialFlatEquationsCount_xjal() + 3;
  }
  
  @AnyLogicInternalCodegenAPI
  public int getRuntimeFormulaFlatEquationsCount_xjal() {
    // Two runtime formulas: ke and pe.
    return super.getRuntimeFormulaFlatEquationsCount_xjal() + 2;
  }
  
  @AnyLogicInternalCodegenAPI
  public int getInitialFormulaFlatEquationsCount_xjal() {
    // Five initial formulas: vy, y, ke, pe and x.
    return super.getInitialFormulaFlatEquationsCount_xjal() + 5;
  }
  
  @AnyLogicInternalCodegenAPI
  private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(Ball.class);
  @AnyLogicInternalCodegenAPI
  public Map<String, IElementDescriptor> getElementDesciptors() {
    return elementDesciptors_xjal;
  }
  
  @AnyLogicCustomProposalPriority(type=AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
  public static final Scale scale = new Scale(10);
  
  public Scale getScale() {
    return scale;
  }
  
  /**
   * Condition events re-tested by the engine. onChange forces a re-test after a parameter setter
   * runs.
   */
  public EventCondition bounceX = new EventCondition(this);
  public EventCondition bounceY = new EventCondition(this);
  public EventCondition bounceBall = new EventCondition(this);
  /**
   * Cyclic timeout that records trail positions every 0.2 days, starting at time 0.
   */
  public EventTimeout trace = new EventTimeout(this);
  @AnyLogicInternalCodegenAPI
  public EventTimeout _autoCreatedDS_xjal = new EventTimeout(this);
  @AnyLogicInternalCodegenAPI
  protected static final int _STATECHART_COUNT_xjal = 0;
  
  @AnyLogicInternalCodegenAPI
  public String getNameOf(EventTimeout _e) {
    if(_e == trace) {
      return "trace";
    }
    if(_e == _autoCreatedDS_xjal) {
      return "Auto-created DataSets auto update event";
    }
    return super.getNameOf(_e);
  }
  
  @AnyLogicInternalCodegenAPI
  public EventTimeout.Mode getModeOf(EventTimeout _e) {
    if(_e == trace) {
    return EVENT_TIMEOUT_MODE_CYCLIC;
    }
    if(_e == _autoCreatedDS_xjal) {
    return EVENT_TIMEOUT_MODE_CYCLIC;
    }
    return super.getModeOf(_e);
  }
  
  @AnyLogicInternalCodegenAPI
  public double getFirstOccurrenceTime(EventTimeout _e) {
    if(_e == trace) {
      return toModelTime(0.0,DAY);
    }
    if(_e == _autoCreatedDS_xjal) {
      return toModelTime(0.0,DAY);
    }
    return super.getFirstOccurrenceTime(_e);
  }
  
  @AnyLogicInternalCodegenAPI
  public double evaluateTimeoutOf(EventTimeout _e) {
    if(_e == trace) {
      return toModelTime(0.2,DAY);
    }
    if(_e == _autoCreatedDS_xjal) {
      return toModelTime(1.0,DAY);
    }
    return super.evaluateTimeoutOf(_e);
  }
  
  @AnyLogicInternalCodegenAPI
  public void executeActionOf(EventTimeout _e) {
    if(_e == trace) {
      // Copies from the end downward so each slot is read before it is overwritten; the oldest
      // entry falls off. traceY is indexed by traceX.length, so both arrays must be the same
      // length. The arrays start as zeros, so until 20 ticks (4 days) have passed, some dots sit
      // at (0,0).
      for (int i = traceX.length-1; i > 0; i--)
      {
       traceX[i] = traceX[i-1];
       traceY[i] = traceY[i-1];
      }
      traceX[0] = x;
      traceY[0] = y;
      return;
    }
    if(_e == _autoCreatedDS_xjal) {
      // Each updater ignores a second call at the same model time, so these calls add at most one
      // point per series per time.
      _ds_ke.update();
      _ds_pe.update();
      _ds_vy.update();
      _ds_y.update();
      _ds_x.update();
      return;
    }
    super.executeActionOf(_e);
  }
  
  @AnyLogicInternalCodegenAPI
  public String getNameOf(EventCondition _e) {
    if(_e == bounceX) {
      return "bounceX";
    }
    if(_e == bounceY) {
      return "bounceY";
    }
    if(_e == bounceBall) {
      return "bounceBall";
    }
    return super.getNameOf(_e);
  }
  
  @AnyLogicInternalCodegenAPI
  public boolean testConditionOf(EventCondition _e) {
    if(_e == bounceX) {
      // Requires both contact and motion toward the wall. After vx flips, the test turns false
      // even while the disc still overlaps, so the event does not fire again. Example: r 20, x 19
      // and vx -5 give true; once vx is 5, it gives false.
      if ((x <= r && vx < 0) || (x >= Xmax - r && vx > 0)) return true;
      else return false;
    }
    if(_e == bounceY) {
      if ((y <= r && vy < 0) || (y >= Ymax - r && vy > 0)) return true;
      else return false;
    }
    if(_e == bounceBall) {
      // True whenever checkHit reports any ball; the same call is repeated in the action to get
      // that ball.
      if (main.checkHit(this)!=null)return true;
      else return false;
    }
    return super.testConditionOf(_e);
  }
  
  @AnyLogicInternalCodegenAPI
  public void executeActionOf(EventCondition self) {
    if(self == bounceX) {
      // restart re-arms the event after it fires so the next contact can trigger it again.
      vx = -vx;
      bounceX.restart();
      return;
    }
    if(self == bounceY) {
      vy = -vy;
      bounceY.restart();
      return;
    }
    if(self == bounceBall) {
      Ball b = main.checkHit(this);
      // r is the vector from this centre to b's centre, and vr is this ball's velocity relative to
      // b.
      double rx = b.x-x;
      double ry = b.y-y;
      double vrx = vx-b.vx;
      double vry = vy-b.vy;
      // k·r is the projection of the relative velocity onto the line of centres. Moving that
      // component from this ball to b swaps the normal velocities of two equal masses, leaving the
      // tangential parts alone. Example: this at (0,0) with vx 10 and b at (40,0) at rest give k =
      // 400/1600 = 0.25 and vnx = 10, so this stops and b moves at 10.
      double k = (vrx*rx+vry*ry)/(rx*rx+ry*ry);
      double vnx = rx*k; 
      double vny = ry*k;
      vx -= vnx;
      vy -= vny;
      // b's velocity is changed directly; b's own bounceBall event is not restarted here.
      b.vx += vnx;
      b.vy += vny;
      bounceBall.restart();
      return;
    }
    super.executeActionOf(self);
  }
  
  @AnyLogicInternalCodegenAPI
  public DataSet _ds_ke = new DataSet(100, new DataUpdater_xjal(){
    double _lastUpdateTime = Double.NaN;
    @AnyLogicInternalCodegenAPI
    private static final long serialVersionUID = -9034032202657720592L;
    public void update(DataSet _d) {
      if(time() == _lastUpdateTime) return;
      _d.add(time(), ke);
      _lastUpdateTime = time();
    }
  });
  @AnyLogicInternalCodegenAPI
  public DataSet _ds_pe = new DataSet(100, new DataUpdater_xjal(){
    double _lastUpdateTime = Double.NaN;
    @AnyLogicInternalCodegenAPI
    private static final long serialVersionUID = -9034031932141893648L;
    public void update(DataSet _d) {
      if(time() == _lastUpdateTime) return;
      _d.add(time(), pe);
      _lastUpdateTime = time();
    }
  });
  @AnyLogicInternalCodegenAPI
  public DataSet _ds_vy = new DataSet(100, new DataUpdater_xjal(){
    double _lastUpdateTime = Double.NaN;
    @AnyLogicInternalCodegenAPI
    private static final long serialVersionUID = -9034032202657720587L;
    public void update(DataSet _d) {
      if(time() == _lastUpdateTime) return;
      _d.add(time(), vy);
      _lastUpdateTime = time();
    }
  });
  @AnyLogicInternalCodegenAPI
  public DataSet _ds_y = new DataSet(100, new DataUpdater_xjal(){
    double _lastUpdateTime = Double.NaN;
    @AnyLogicInternalCodegenAPI
    private static final long serialVersionUID = -9034032202657720591L;
    public void update(DataSet _d) {
      if(time() == _lastUpdateTime) return;
      _d.add(time(), y);
      _lastUpdateTime = time();
    }
  });
  @AnyLogicInternalCodegenAPI
  public DataSet _ds_x = new DataSet(100, new DataUpdater_xjal(){
    double _lastUpdateTime = Double.NaN;
    @AnyLogicInternalCodegenAPI
    private static final long serialVersionUID = -9034032202657720591L;
    public void update(DataSet _d) {
      if(time() == _lastUpdateTime) return;
      _d.add(time(), x);
      _lastUpdateTime = time();
    }
  });
  
  // Elements for presentation
  @AnyLogicInternalCodegenAPI
  protected static final int _oval2 = 1;
  @AnyLogicInternalCodegenAPI
  protected static final int _oval = 2;
  @AnyLogicInternalCodegenAPI
  protected static final int _oval1 = 3;
  @AnyLogicInternalCodegenAPI
  protected static final int _group = 4;
  @AnyLogicInternalCodegenAPI
  protected static final int _SHAPE_NEXT_ID_xjal = 5;
  /**
   * Replicated trail dots. They sit on the level itself, not in the moving group, so traceX and
   * traceY act as absolute coordinates.
   */
  protected ReplicatedShape<ShapeOval> oval2;
  protected ShapeOval oval;
  protected ShapeOval oval1;
  protected ShapeGroup group;
  
  
  @AnyLogicInternalCodegenAPI
  public boolean isPublicPresentationDefined() {
    return true;
  }
  
  @AnyLogicInternalCodegenAPI
  public boolean isEmbeddedAgentPresentationVisible(Agent _a) {
    return super.isEmbeddedAgentPresentationVisible(_a);
  }
  
  @AnyLogicInternalCodegenAPI
  private void _initialize_level_xjal() {
    level.addAll(new LevelElement[]{oval2, group});
  }
  
  
  @AnyLogicInternalCodegenAPI
  private void _oval2_SetDynamicParams_xjal(ShapeOval shape, int index) {
    // The modulo keeps the index inside the array. The radius falls from 20 for the newest dot at
    // index 0 to 1 for the oldest at index 19.
    shape.setX(traceX[index % traceX.length]);
    shape.setY(traceY[index % traceY.length]);
    shape.setFillColor(colorTrace);
    shape.setRadius(traceX.length - index);
  }
  
  @AnyLogicInternalCodegenAPI
  protected ShapeOval _oval2_createShapeWithStaticProperties_xjal(int _index) {
    // Static geometry only; position, colour and radius are replaced each frame by
    // _oval2_SetDynamicParams_xjal.
    return new ShapeOval(SHAPE_DRAW_2D, true, -15.0, 25.0, 0.0, 0.0, null, UtilitiesColor.red, 2.0, 2.0, 10.0, 1.0, LINE_STYLE_SOLID);
  }
  
  
  @AnyLogicInternalCodegenAPI
  private int _oval2_Replication() {
    // One dot per trail slot, so with arrays of 20 there are 20 dots.
    return traceX.length;
  }
  
  @AnyLogicInternalCodegenAPI
  private void _oval_SetDynamicParams_xjal(ShapeOval shape) {
    // The ball body takes the per-ball spectrum colour, read each frame.
    shape.setFillColor(color);
  }
  
  @AnyLogicInternalCodegenAPI
  private void _group_SetDynamicParams_xjal(ShapeGroup shape) {
    // Moves the whole group, body and white dot, to the ball's current position.
    shape.setX(x);
    shape.setY(y);
  }
  
  public Level[] getLevels() {
    return _getLevels_xjal;
  }
  
  /**
   * Creates the shapes that group needs. This must run before _createPersistentElementsAP0_xjal,
   * because the group is built from oval and oval1.
   */
  @AnyLogicInternalCodegenAPI
  private void _createPersistentElementsBP0_xjal() {
    oval2 = new ReplicatedShape<ShapeOval>() {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -9034032202652792911L;
      	public Class<ShapeOval> getShapeClass() {return ShapeOval.class;}
      	public int getReplication() {
      		return _oval2_Replication();
      	}
      	public ShapeOval createShapeWithStaticProperties_xjal(int index) {
      		return _oval2_createShapeWithStaticProperties_xjal(index);
      	}
      	public void setShapeDynamicProperties_xjal(ShapeOval shape, int index) {
      		_oval2_SetDynamicParams_xjal(shape, index);
      	}
    };
    // Body circle of radius 20 centred on the group origin; its fill is replaced each frame.
    oval = new ShapeOval(SHAPE_DRAW_2D, true, 0.0, 0.0, 0.0, 0.0, null, UtilitiesColor.red, 20.0, 20.0, 10.0, 1.0, LINE_STYLE_SOLID) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -9034032202723764304L;
      	public void updateDynamicProperties() {
      		_oval_SetDynamicParams_xjal(this);
      		super.updateDynamicProperties();
      	}
    };
    // Small white circle offset to (-5,-5) inside the body.
    oval1 = new ShapeOval(SHAPE_DRAW_2D, true, -5.0, -5.0, 0.0, 0.0, null, UtilitiesColor.white, 5.0, 5.0, 10.0, 1.0, LINE_STYLE_SOLID);
  }
  
  @AnyLogicInternalCodegenAPI
  private void _createPersistentElementsAP0_xjal() {
    group = new ShapeGroup(this, SHAPE_DRAW_2D, true, 0.0, 0.0, 0.0, 0.0, new Object[]{oval, oval1}) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -9034032202669325600L;
      	public void updateDynamicProperties() {
      		_group_SetDynamicParams_xjal(this);
      		super.updateDynamicProperties();
      	}
    };
  }
  
  @AnyLogicInternalCodegenAPI
  private void _createPersistentElementsBS0_xjal() {
  }
  
  protected Level level = new Level(this, "level", SHAPE_DRAW_2D3D, 0, true, true);
  private Level[] _getLevels_xjal = new Level[] {level};
  protected ShapeTopLevelPresentationGroup presentation;
  protected ShapeModelElementsGroup icon;
  
  @AnyLogicInternalCodegenAPI
  public ShapeTopLevelPresentationGroup getPresentationShape() {
    return presentation;
  }
  
  @AnyLogicInternalCodegenAPI
  public ShapeModelElementsGroup getModelElementsShape() {
    return icon;
  }
  
  /**
   * Not serialized; setupReferences_xjal restores it on construction and whenever the owner
   * changes. It is null if the owner is not a Main.
   */
  @AnyLogicCustomSerialization(AnyLogicCustomSerializationMode.REFERENCE)
  public transient Main main;
  
  /**
   * The engine constructor also registers the agent for equation integration; the two other
   * constructors do not.
   */
  public Ball(Engine engine, Agent owner, AgentList<? extends Ball> ownerPopulation) {
    super(engine, owner, ownerPopulation);
    _createPersistentElementsBP0_xjal();
    connections = new LinkToAgentStandardImpl(this, _connections_commonAnimationSettings_xjal);
    instantiateBaseStructureThis_xjal();
  }
  
  @AnyLogicInternalCodegenAPI
  public void onOwnerChanged_xjal() {
    super.onOwnerChanged_xjal();
    setupReferences_xjal();
  }
  
  @AnyLogicInternalCodegenAPI
  public void instantiateBaseStructure_xjal() {
    super.instantiateBaseStructure_xjal();
    instantiateBaseStructureThis_xjal();
  }
  
  @AnyLogicInternalCodegenAPI
  private void instantiateBaseStructureThis_xjal() {
    setupReferences_xjal();
    getEngine().registerAgentWithEquations(this);
  }
  
  @AnyLogicInternalCodegenAPI
  private void setupReferences_xjal()  {
    main = get_Main();
  }
  
  public Ball() {
    _createPersistentElementsBP0_xjal();
    connections = new LinkToAgentStandardImpl(this, _connections_commonAnimationSettings_xjal);
  }
  
  /**
   * markParametersAreSet marks the parameters as supplied, so the given values are used as they
   * stand.
   */
  public Ball(double Xmax, double Ymax, double V, double g, double r) {
    _createPersistentElementsBP0_xjal();
    connections = new LinkToAgentStandardImpl(this, _connections_commonAnimationSettings_xjal);
    markParametersAreSet();
    this.Xmax = Xmax;
    this.Ymax = Ymax;
    this.V = V;
    this.g = g;
    this.r = r;
  }
  
  /**
   * Order matters: plain variables read main.N and create the trail arrays that oval2.createShapes
   * needs for its replication count, and the level needs the group from
   * _createPersistentElementsAP0_xjal. Initial conditions come last and set x, y and vy to 0
   * before onStartup places the ball.
   */
  @AnyLogicInternalCodegenAPI
  public void doCreate() {
    super.doCreate();
    setupPlainVariables_Ball_xjal();
    _createPersistentElementsAP0_xjal();
    _initialize_level_xjal();
    level.initialize();
    presentation = new ShapeTopLevelPresentationGroup(this, true, 0.0, 0.0, 0.0, 0.0, new Object[]{level});
    oval2.createShapes();
    icon = new ShapeModelElementsGroup(this, (ModelElementDescriptor[])getElementProperty("zallerio.Ball.icon", "modelElementDescriptors"), new Object[0]);
    icon.setIconOffsets(0.0, 0.0);
    setupInitialConditions_xjal(Ball.class);
    _createPersistentElementsBS0_xjal();
  }
  
  @AnyLogicInternalCodegenAPI
  public void setupExt_xjal(AgentExtension _ext) {
    // Sets a speed of 10 m/s only when the extension has both spatial metrics and a space type,
    // and the already attached spatial-metrics extension lacks a space type.
    if(_ext instanceof ExtAgentWithSpatialMetrics && _ext instanceof ExtWithSpaceType && !(tryExt(ExtAgentWithSpatialMetrics.class) instanceof ExtWithSpaceType)) {
      ((ExtAgentWithSpatialMetrics)_ext).setSpeed(10,MPS);
    }
  }
  
  @AnyLogicInternalCodegenAPI
  public void doStart() {
    // Arms the two timeouts and the three condition events.
    super.doStart();
    trace.start();
    _autoCreatedDS_xjal.start();
    bounceX.start();
    bounceY.start();
    bounceBall.start();
  }
  
  @AnyLogicInternalCodegenAPI
  public void onStartup() {
    super.onStartup();
    do {
      // Keeps drawing until no other ball overlaps, whichever way it moves; the loop ends only once such a spot
      // exists. The ranges keep the whole disc inside. The defaults Xmax 100 and r 20 give x and y
      // in [20, 80], and the ranges need Xmax and Ymax of at least 2r.
      x = uniform(r, Xmax - r);
      y = uniform(r, Ymax - r);
    }
    while (main.balls.stream().anyMatch(b -> b != this && (b.x-x)*(b.x-x) + (b.y-y)*(b.y-y) < (b.r+r)*(b.r+r)));
    
    
     // loop if location is occupied 
    double alpha = uniform(2.* Math.PI);
    vx = V * Math.cos(alpha);
    vy = V * Math.sin(alpha);
  }
  
  @AnyLogicInternalCodegenAPI
  public void setupPlainVariables_xjal() {
    setupPlainVariables_Ball_xjal();
  }
  
  @AnyLogicInternalCodegenAPI
  private void setupPlainVariables_Ball_xjal() {
    // Hue is chosen by population index over main.N, so this needs main set and N non-zero. The
    // trail colour is the same hue darkened twice and made semi-transparent.
    color = UtilitiesColor.spectrumColor(this.getIndex(), main.N);
    traceX = new double[20];
    traceY = new double[20];
    colorTrace = UtilitiesColor.semiTransparent(UtilitiesColor.spectrumColor(this.getIndex(), main.N).darker().darker());
  }
  
  /**
   * Returns null when the owner is absent or is not a Main.
   */
  public Main get_Main() {
    Agent owner = getOwner();
    if(owner instanceof Main) {
      return (Main)owner;
    }
    return null;
  }
  
  /**
   * Shared by every Ball: a black solid line, width 1, with no arrow.
   */
  @AnyLogicInternalCodegenAPI
  public static LinkToAgentAnimationSettings _connections_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(false, UtilitiesColor.black, 1.0, LINE_STYLE_SOLID, ARROW_NONE, 0.0);
  public LinkToAgentCollection<Agent , Agent > connections;
  @AnyLogicInternalCodegenAPI
  private static final long serialVersionUID = -9034032202724814160L;
  
  public LinkToAgentCollection<? extends Agent, ? extends Agent> getLinkToAgentStandard_xjal() {
    return connections;
  }
  
  @AnyLogicInternalCodegenAPI
  public void drawLinksToAgents(boolean _underAgents_xjal, LinkToAgentAnimator _animator_xjal) {
    super.drawLinksToAgents(_underAgents_xjal, _animator_xjal);
    // Links are drawn only in the pass beneath the agents.
    if(_underAgents_xjal) {
      _animator_xjal.drawLink(this, connections, true, true);
    }
  }
  
  public AgentList<? extends Ball> getPopulation()
  {
    // The cast is unchecked; the population holds Balls by construction.
    return (AgentList<? extends Ball>)super.getPopulation();
  }
  
  public List<? extends Ball> agentsInRange(double distance)
  {
    return super.agentsInRange(distance);
  }
  
  @AnyLogicInternalCodegenAPI
  public boolean isLoggingToDB(EventOriginator _e) {
    if(_e == _autoCreatedDS_xjal) return false;
    return super.isLoggingToDB(_e);
  }
  
  /**
   * After the superclass, re-tests all three condition events so that a parameter change can fire
   * a bounce at once.
   */
  public void onChange() {
    super.onChange();
    bounceX.onChange();
    bounceY.onChange();
    bounceBall.onChange();
  }
  
  /**
   * Stops the events, removes the agent from equation integration as the counterpart of
   * registerAgentWithEquations, and releases the DataSet updaters before the superclass teardown
   * runs.
   */
  @AnyLogicInternalCodegenAPI
  public void onDestroy() {
    trace.onDestroy();
    _autoCreatedDS_xjal.onDestroy();
    bounceX.onDestroy();
    bounceY.onDestroy();
    bounceBall.onDestroy();
    getEngine().unregisterAgentWithEquations(this);
    _ds_ke.destroyUpdater_xjal();
    _ds_pe.destroyUpdater_xjal();
    _ds_vy.destroyUpdater_xjal();
    _ds_y.destroyUpdater_xjal();
    _ds_x.destroyUpdater_xjal();
    super.onDestroy();
  }
}
