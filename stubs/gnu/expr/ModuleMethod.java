// Stand-in for Kawa's ModuleMethod, which Kawa 3 no longer has: a procedure that names one body of
// its module by selector. Applying it checks the argument count and has the module run that body.
package gnu.expr;

import gnu.mapping.ProcedureN;

public class ModuleMethod extends ProcedureN {

  /** The module side: runs the body that the method's selector names. */
  public interface Module {
    Object applyN(ModuleMethod method, Object[] args) throws Throwable;
  }

  public final Module module;
  public final int selector;
  private final int numArgs;

  /** numArgs packs the arity as (max << 12) | min. */
  public ModuleMethod(Module module, int selector, Object name, int numArgs) {
    super(name == null ? null : name.toString());
    this.module = module;
    this.selector = selector;
    this.numArgs = numArgs;
  }

  @Override
  public int numArgs() {
    return numArgs;
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    checkArgCount(this, args.length);
    return module.applyN(this, args);
  }
}
