// Stand-in for the converter's .NET-emulation runtime (not the original): only what this project calls.
package system;

import clr.compiler.ITypeable;
import system.Reflection.MethodInfo;

/** Delegate base: a target (null for a static method) and the method to call on it. */
public abstract class MulticastDelegate extends Object {
	/** The next delegate of an invocation list; null for a single delegate. */
	protected MulticastDelegate _next;
	private java.lang.Object _oTarget;
	private MethodInfo _oMethod;

	public MulticastDelegate(ITypeable typeable) {
	}

	public MulticastDelegate(java.lang.Object oTarget, MethodInfo oMethod) {
		_oTarget = oTarget;
		_oMethod = oMethod;
	}

	public java.lang.Object get_Target() {
		return _oTarget;
	}

	/** Calls the public method of that name and arity on the target, or the static one of the declaring type. */
	protected java.lang.Object TypeSafeInvoke(java.lang.Object[] args) {
		// Calls only this delegate, not the rest of its invocation list as .NET does.
		try {
			Class<?> cls = _oTarget != null ? _oTarget.getClass() : Class.forName(_oMethod.get_DeclaringType().get_FullName());
			// Matches by name and arity only; non-public methods and same-arity overloads fail,
			// unlike .NET.
			for (java.lang.reflect.Method method : cls.getMethods())
				if (method.getName().equals(_oMethod.get_Name()) && method.getParameterCount() == args.length)
					return method.invoke(_oTarget, args);
			throw new IllegalStateException("Method not found: " + _oMethod.get_Name());
		}
		catch (java.lang.reflect.InvocationTargetException e) {
			throw sneakyThrow(e.getCause());
		}
		catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Starts the call on another thread; the callback, when given, gets the result once the call ends. */
	protected IAsyncResult BeginInvoke(java.lang.Object[] args, AsyncCallback callback, java.lang.Object state) {
		AsyncCall call = new AsyncCall(() -> TypeSafeInvoke(args), callback, state);
		Thread thread = new Thread(call);
		thread.setDaemon(true);
		thread.start();
		return call;
	}

	/** Waits for the call to end and returns its result, or throws what the call threw. */
	protected java.lang.Object AsyncEndInvoke(java.lang.Object[] outArgs, IAsyncResult result) {
		try {
			return ((AsyncCall)result).get();
		}
		catch (java.util.concurrent.ExecutionException e) {
			throw sneakyThrow(e.getCause());
		}
		catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	private static class AsyncCall extends java.util.concurrent.FutureTask<java.lang.Object> implements IAsyncResult {
		private final AsyncCallback _callback;
		private final java.lang.Object _state;

		AsyncCall(java.util.concurrent.Callable<java.lang.Object> call, AsyncCallback callback, java.lang.Object state) {
			super(call);
			_callback = callback;
			_state = state;
		}

		public java.lang.Object get_AsyncState() {
			return _state;
		}

		@Override
		protected void done() {
			if (_callback != null)
				_callback.Invoke(this);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
